package shim

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Typography
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Callable forms for the decompiled Java UI files of Compose functions and members whose JVM names
 * Java cannot write (inline-class parameters and results get mangled names): colours travel as the
 * packed long of a Color, sizes as the packed long of a TextUnit.
 */
object ComposeJava {
    fun color(packed: Long): Color = Color(packed.toULong())

    /** The dark colour scheme with the given colours; every other colour keeps its default. */
    @JvmStatic
    fun darkColors(
        primary: Long, onPrimary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long,
        surfaceVariant: Long, onSurfaceVariant: Long, error: Long,
    ): ColorScheme = darkColorScheme(
        primary = color(primary), onPrimary = color(onPrimary), background = color(background),
        onBackground = color(onBackground), surface = color(surface), onSurface = color(onSurface),
        surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant), error = color(error),
        surfaceTint = color(primary),
    )

    /** A text style that sets only the font size, in sp. */
    @JvmStatic
    fun fontSizeStyle(sp: Int): TextStyle = TextStyle(fontSize = sp.sp)

    /** The default typography with the styles the app sets. */
    @JvmStatic
    fun typography(
        titleLarge: TextStyle, titleMedium: TextStyle, bodyLarge: TextStyle, bodyMedium: TextStyle,
        labelLarge: TextStyle,
    ): Typography = Typography(
        titleLarge = titleLarge, titleMedium = titleMedium, bodyLarge = bodyLarge, bodyMedium = bodyMedium,
        labelLarge = labelLarge,
    )

    /** The packed colours of a scheme, for Java (MaterialTheme.INSTANCE.getColorScheme(composer, 6)). */
    @JvmStatic
    fun background(colors: ColorScheme): Long = colors.background.value.toLong()

    @JvmStatic
    fun onBackground(colors: ColorScheme): Long = colors.onBackground.value.toLong()

    /** A ripple of the given colour (packed long) and alphas. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun rippleConfiguration(color: Long, alpha: RippleAlpha): RippleConfiguration = RippleConfiguration(color(color), alpha)

    /** material3 Surface filling modifier with colour and content colour (packed longs). */
    @JvmStatic
    fun surface(
        modifier: Modifier, color: Long, contentColor: Long, content: (Composer, Int) -> Any?, composer: Composer,
    ) = composeWith(composer) {
        Surface(modifier, color = color(color), contentColor = color(contentColor)) { content.content() }
    }

    /** A long-press haptic tick (HapticFeedback.performHapticFeedback(HapticFeedbackType(0))). */
    @JvmStatic
    fun longPress(haptic: HapticFeedback) = haptic.performHapticFeedback(HapticFeedbackType.LongPress)
}
