package shim

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Typography
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Callable forms of Compose functions and members whose JVM names Java cannot write (inline-class
 * parameters and results get mangled names), for the Java UI files and the Kotlin ones that pass
 * values in packed form: colours travel as the packed long of a Color, sizes as the packed long of a
 * TextUnit, offsets and sizes of geometry as the packed long of an Offset or a Size.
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

    @JvmStatic
    fun onPrimary(colors: ColorScheme): Long = colors.onPrimary.value.toLong()

    /** Color.White as a packed long. */
    @JvmField val white: Long = Color.White.value.toLong()

    /** modifier.size(size.dp). */
    @JvmStatic
    fun size(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /** modifier.padding(all.dp). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** n.sp as the packed long of the TextUnit (ComposeCalls.text unpacks it). */
    @JvmStatic
    fun sp(n: Int): Long = 0x1_0000_0000L or (n.toFloat().toRawBits().toLong() and 0xffff_ffffL)

    /** Offset(x, y) as its packed long. */
    @JvmStatic
    fun offset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffff_ffffL)

    /** Rect(offset, size), both given as packed longs (two float bits each). */
    @JvmStatic
    fun rect(offset: Long, size: Long): Rect =
        Rect(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())))

    /** ui-text's getAndroidTypefaceStyle (internal): the android.graphics.Typeface style of a weight (bold from 600) and style (1 italic). */
    @JvmStatic
    fun typefaceStyle(weight: FontWeight, style: Int): Int {
        val bold = weight >= FontWeight.W600
        return if (bold && style == 1) android.graphics.Typeface.BOLD_ITALIC else if (bold) android.graphics.Typeface.BOLD
            else if (style == 1) android.graphics.Typeface.ITALIC else android.graphics.Typeface.NORMAL
    }

    /** The cached Icons.Filled.Refresh vector (the icon file's private cache): built on first use. */
    @JvmField
    var refreshIcon: ImageVector? = null
}
