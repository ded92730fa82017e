package j0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * j0.o0_2 = material3's ColorSchemeKt: a = LocalColorScheme (internal); Composer.k (m0/p_2.kt) and `current` read it as
 * MaterialTheme.colorScheme. c(scheme, token) = fromToken (internal), the token as R8 unboxes it.
 */
object o0_2 {
    object ColorSchemeLocal {
        val current: m0_2 @Composable @ReadOnlyComposable get() = m0_2(MaterialTheme.colorScheme)
    }

    @JvmField val a = ColorSchemeLocal

    @JvmStatic fun c(scheme: m0_2, token: Int): Long = shim.ColorSchemeInternals.fromToken(scheme.scheme, token)
}
