/*
 * Acts as a two-argument function whose fixed mode picks one small piece of screen content. Each
 * of modes 0 to 28 takes a composer and an Int of change flags and returns Unit; every other mode
 * maps a RadioCountry to its iso2. Modes 0 to 27 either skip their composer group or make a single
 * ComposeCalls icon or text call, with a fixed vector, resource string, size, tint and flag
 * values. Mode 4 also builds a refresh vector on its first draw and keeps it in
 * ComposeJava.refreshIcon, so every mode 4 instance shares one vector.
 */
package app.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.cartv.tv.R
import app.cartv.tv.data.RadioCountry
import shim.ComposeCalls
import shim.ComposeJava

/**
 * The Byte parameter is never read, and the one-argument constructor passes 0 for it.
 */
class ScreenLambdas(mode: Int, unused: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and read only by invoke; any value outside 0 to 28, negatives
     * included, falls to the RadioCountry branch.
     */
    val mode: Int = mode

    constructor(mode: Int) : this(mode, 0)

    /**
     * Modes 0 to 28 cast first to a composer and second to Int, and return Unit. Any other
     * mode ignores first and returns the iso2 of second as a RadioCountry. A wrong argument type
     * throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (mode) {
        0 -> {
            // Worked case for the skip guard: with second = 6, 6 and 3 is 2, so a skipping
            // composer skips the group; with second = 7 the masked value is 3, so the icon is
            // drawn whether or not the composer is skipping.
            val composer = first as Composer
            // When the low two bits of the Int equal 2 and composer.skipping is true, composer.skipToGroupEnd() runs
            // instead of drawing. Modes 0 to 27 all repeat this guard, but mode 28 does not.
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(RadioScreenComponents.iconForKey("\u0000random"), null, null, 0L, composer, 48, 12)
            // Unit is the block's value, and so invoke's result, whichever branch of the guard
            // ran.
            Unit
        }
        // Modes 1, 7, 8 and 17 differ only in the string resource passed to ComposeCalls.text.
        1 -> {
            val composer = first as Composer
            // Every text mode passes null or zero for all style arguments between the string and
            // the composer, so only the resource string changes what is shown.
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.text(na.StringResources.string(R.string.search, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            Unit
        }
        // Modes 2, 19 and 20 make the same call, a Search icon with no content description.
        2 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.Filled.Search, null, null, 0L, composer, 48, 12)
            Unit
        }
        // Modes 3 and 21 make the same call, a Close icon with no content description.
        3 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.Filled.Close, null, null, 0L, composer, 48, 12)
            Unit
        }
        4 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else {
                // Build the "Filled.Refresh" vector once and cache it.
                var icon = ComposeJava.refreshIcon
                // Null only until a mode 4 instance first draws; after that, every mode 4 instance
                // reuses the cached vector and skips the builder.
                if (icon == null) {
                    // The size is 24 by 24 dp over a 24 by 24 viewport, so one path unit maps to
                    // one dp.
                    val builder = ImageVector.Builder("Filled.Refresh", 24.dp, 24.dp, 24f, 24f)
                    val defaultFillType = PathFillType.NonZero
                    // The path is filled with solid black; the tint passed to ComposeCalls.icon is
                    // the separate 0L argument.
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // The first moveTo sets the start point; the relative commands after it are
                    // offsets from the current point, so their order defines the outline.
                    path.moveTo(17.65f, 6.35f); path.curveTo(16.2f, 4.9f, 14.21f, 4f, 12f, 4f); path.curveToRelative(-4.42f, 0f, -7.99f, 3.58f, -7.99f, 8f)
                    path.reflectiveCurveToRelative(3.57f, 8f, 7.99f, 8f); path.curveToRelative(3.73f, 0f, 6.84f, -2.55f, 7.73f, -6f); path.horizontalLineToRelative(-2.08f)
                    path.curveToRelative(-0.82f, 2.33f, -3.04f, 4f, -5.65f, 4f); path.curveToRelative(-3.31f, 0f, -6f, -2.69f, -6f, -6f)
                    path.reflectiveCurveToRelative(2.69f, -6f, 6f, -6f); path.curveToRelative(1.66f, 0f, 3.14f, 0.69f, 4.22f, 1.78f); path.lineTo(13f, 11f)
                    // close() ends the single subpath before its nodes are handed to the builder.
                    path.horizontalLineToRelative(7f); path.verticalLineTo(4f); path.lineToRelative(-2.35f, 2.35f); path.close()
                    // NonZero fill type decides which regions of this one path count as inside.
                    builder.addPath(path.nodes, defaultFillType, fill = fill)
                    icon = builder.build()
                    // Assigned only after build() returns, so the cache holds only a fully built
                    // vector.
                    ComposeJava.refreshIcon = icon
                }
                // Unlike modes 0, 2 and 3, this passes a localized refresh description with flag
                // value 0 instead of 48.
                ComposeCalls.icon(icon, na.StringResources.string(R.string.refresh, composer), null, 0L, composer, 0, 12)
            }
            Unit
        }
        // Modes 5, 9 and 10 make the same call: the back arrow with the back string, no modifier
        // and a tint of 0L.
        5 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.AutoMirrored.Filled.ArrowBack, na.StringResources.string(R.string.back, composer),
                null, 0L, composer, 0, 12)
            Unit
        }
        // Modes 6 and 13 make the same call: a 32 dp back arrow tinted with ComposeJava.white,
        // with flags 3456 and 0.
        6 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.AutoMirrored.Filled.ArrowBack, na.StringResources.string(R.string.back, composer),
                Modifier.size(32.dp), ComposeJava.white, composer, 3456, 0)
            Unit
        }
        7 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.text(na.StringResources.string(R.string.log_title, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            Unit
        }
        8 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.text(na.StringResources.string(R.string.movies_hint, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            Unit
        }
        9 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.AutoMirrored.Filled.ArrowBack, na.StringResources.string(R.string.back, composer),
                null, 0L, composer, 0, 12)
            Unit
        }
        10 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.AutoMirrored.Filled.ArrowBack, na.StringResources.string(R.string.back, composer),
                null, 0L, composer, 0, 12)
            Unit
        }
        // The icon comes from na.StringResources.playIcon(), and the description from the
        // movies_play resource.
        11 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(na.StringResources.playIcon(), na.StringResources.string(R.string.movies_play, composer),
                null, 0L, composer, 0, 12)
            Unit
        }
        // A Close icon labelled with the cancel string and a fixed color constant, with flags 3072
        // and 4.
        12 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.Filled.Close, na.StringResources.string(R.string.cancel, composer),
                null, Color(4294937216L).value.toLong(), composer, 3072, 4)
            Unit
        }
        13 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.AutoMirrored.Filled.ArrowBack, na.StringResources.string(R.string.back, composer),
                Modifier.size(32.dp), ComposeJava.white, composer, 3456, 0)
            Unit
        }
        // Modes 14 and 15 differ only in the size, 30 versus 32.
        14 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.Filled.Flag, na.StringResources.string(R.string.report_problem, composer),
                Modifier.size(30.dp), Color(4294948685L).value.toLong(), composer, 3456, 0)
            Unit
        }
        15 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.Filled.Flag, na.StringResources.string(R.string.report_problem, composer),
                Modifier.size(32.dp), Color(4294948685L).value.toLong(), composer, 3456, 0)
            Unit
        }
        // Like mode 6, but passes 0L instead of ComposeJava.white, with flags 384 and 8.
        16 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.AutoMirrored.Filled.ArrowBack, na.StringResources.string(R.string.back, composer),
                Modifier.size(32.dp), 0L, composer, 384, 8)
            Unit
        }
        17 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.text(na.StringResources.string(R.string.radio_search, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            Unit
        }
        // A Close icon that is labelled with the back string, not the cancel string used by mode
        // 12.
        18 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.Filled.Close, na.StringResources.string(R.string.back, composer),
                null, 0L, composer, 0, 12)
            Unit
        }
        19 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.Filled.Search, null, null, 0L, composer, 48, 12)
            Unit
        }
        20 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else ComposeCalls.icon(Icons.Filled.Search, null, null, 0L, composer, 48, 12)
            Unit
        }
        21 -> { val composer = first as Composer; if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else ComposeCalls.icon(Icons.Filled.Close, null, null, 0L, composer, 48, 12); Unit }
        // Compared with mode 1, modes 22, 24 and 25 pass ComposeJava.sp(16) as the fourth argument.
        // Their trailing flags also differ, 3072 and 131062 against 0 and 131070.
        22 -> { val composer = first as Composer; if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else ComposeCalls.text(na.StringResources.string(R.string.group_favorites, composer), null, 0L, ComposeJava.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062); Unit }
        // An 18 dp Star icon with no content description and a fixed tint, with flags 3504 and 0.
        23 -> { val composer = first as Composer; if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else ComposeCalls.icon(Icons.Filled.Star, null, Modifier.size(18.dp), Color(4294951175L).value.toLong(), composer, 3504, 0); Unit }
        24 -> { val composer = first as Composer; if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else ComposeCalls.text(na.StringResources.string(R.string.group_all, composer), null, 0L, ComposeJava.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062); Unit }
        25 -> { val composer = first as Composer; if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else ComposeCalls.text(na.StringResources.string(R.string.radio_all_cities, composer), null, 0L, ComposeJava.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062); Unit }
        // Modes 26 and 27 differ in icon, label and size, SkipNext at 30 dp against Close at 28
        // dp, and share flags 384 and 8.
        26 -> { val composer = first as Composer; if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else ComposeCalls.icon(Icons.Filled.SkipNext, na.StringResources.string(R.string.radio_next, composer), Modifier.size(30.dp), 0L, composer, 384, 8); Unit }
        27 -> { val composer = first as Composer; if (((second as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else ComposeCalls.icon(Icons.Filled.Close, na.StringResources.string(R.string.radio_stop, composer), Modifier.size(28.dp), 0L, composer, 384, 8); Unit }
        // The only composer mode with no skip guard, so it always calls loadingBox.
        28 -> {
            val composer = first as Composer
            // The result is discarded; the cast only makes a non-Int second throw
            // ClassCastException, as in the other modes.
            second as Int
            // Fixed flags from ComposeCalls.updateChangedFlags(1) are passed, not the caller's
            // second value.
            RadioScreenComponents.loadingBox(ComposeCalls.updateChangedFlags(1), composer)
            Unit
        }
        else -> {
            // first is never read here, and a null or non-RadioCountry second throws.
            val country = second as RadioCountry
            country.iso2
        }
    }
}
