package j0

import androidx.compose.material3.ColorScheme

/**
 * j0.m0_2 stands for material3's ColorScheme, with the colours the decompiled UI reads as fields, as packed
 * longs (Color.value): o = onBackground, s = onSurfaceVariant, w = error; L = its cached filled tonal button colours.
 */
class m0_2(val scheme: ColorScheme) {
    val o: Long get() = scheme.onBackground.value.toLong()

    val s: Long get() = scheme.onSurfaceVariant.value.toLong()

    val w: Long get() = scheme.error.value.toLong()

    var L: androidx.compose.material3.ButtonColors?
        get() = shim.ColorSchemeInternals.filledTonalButtonColors(scheme)
        set(value) = shim.ColorSchemeInternals.setFilledTonalButtonColors(scheme, value)
}
