/*
 * Supplies composable slot content selected by an integer index: the class implements
 * callbacks.SlotContent, and invoke branches on the index fixed at construction. Indexes 0 to 20
 * read their three arguments as a receiver scope, a Composer and change flags. Each of them either
 * skips or emits a localized text, an icon with or without text, or a divider into a row or lazy
 * list item, and returns Unit. Index 21, and every index not listed, instead reads a Modifier and
 * a Composer and returns the Modifier, padded by window insets on screens under 840 by 480 dp.
 * Every case casts its arguments directly, so callers must pass the types that case expects.
 */
@file:OptIn(InternalComposeApi::class)

package app.icons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import app.cartv.tv.R
import shim.ComposeCalls
import shim.composeValue

/**
 * The index is fixed for the life of the instance, so each instance always renders the same slot;
 * indexes outside 0 to 21, including negative ones, reach the else branch.
 */
class ComposeContentSwitch(val index: Int) : callbacks.SlotContent {
    /**
     * The result is Unit for indexes 0 to 20 and a Modifier for every other index, so a caller
     * must know which kind of slot it created before using the return value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (index) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // Work is skipped only when bit 0 of flags is clear, bit 4 is set, and the
                // composer allows skipping; for example flags 16 gives 16 and 0x11 = 16 and may
                // skip, while flags 17 gives 17 and always renders.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label is resolved through StringResources with the current composer, and
                    // its size comes from RadioList.textSize(20); the other text cases differ only
                    // in resource, size and weight.
                    ComposeCalls.text(na.StringResources.string(R.string.contact_support, composer), null, 0L, radio.RadioList.textSize(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.activate, composer), null, 0L, radio.RadioList.textSize(22), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.clear_cache, composer), null, 0L, radio.RadioList.textSize(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.log_close, composer), null, 0L, radio.RadioList.textSize(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
                // Returning here yields the same Unit that the shared return at the end of invoke
                // gives the cases that fall through.
                return Unit
            }
            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.hidden_restore, composer), null, 0L, radio.RadioList.textSize(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.log_close, composer), null, 0L, radio.RadioList.textSize(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
                // Case 5 renders exactly what case 3 renders: the same resource at size 18.
                return Unit
            }
            6 -> {
                // Cases 6, 7, 13 and 14 expect a LazyItemScope rather than a RowScope, so passing
                // a row scope here makes the cast throw.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The bold variants pass FontWeight.Bold together with different integer
                    // arguments than the plain text calls, so the trailing values must change if
                    // the weight argument is removed.
                    ComposeCalls.text(na.StringResources.string(R.string.movies_continue, composer), null, 0L, radio.RadioList.textSize(20), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030)
                }
            }
            7 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the language part of the first configured locale is compared, so a
                    // Brazilian Portuguese locale yields "pt" and an English locale for Britain
                    // yields "en".
                    val language = composer.consume(LocalConfiguration).locales.get(0).language
                    // Caption picked by the device language, Russian otherwise
                    val s = when (language) {
                        "pt" -> "Assistir agora"
                        "hy" -> "\u0540\u056b\u0574\u0561 \u056f\u0561\u0580\u0578\u0572 \u0565\u057d \u0564\u056b\u057f\u0565\u056c"
                        "en" -> "Watch right now"
                        else -> "\u041c\u043e\u0436\u043d\u043e \u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c \u0441\u0435\u0439\u0447\u0430\u0441"
                    }
                    // Unlike the other text cases, this caption is a literal string chosen above
                    // rather than a string resource, so it does not follow the app's resource
                    // translations.
                    ComposeCalls.text(s, null, 0L, radio.RadioList.textSize(20), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030)
                }
            }
            8 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is emitted before the text, so in the row it appears ahead of the
                    // label.
                    ComposeCalls.icon(Icons.Filled.PlayArrow, null, null, 0L, composer, 48, 12)
                    ComposeCalls.text(na.StringResources.string(R.string.movies_play, composer), null, 0L, radio.RadioList.textSize(22), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            9 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The tint is built from a packed ARGB long with Color and passed back as its
                    // raw value converted to Long.
                    ComposeCalls.icon(Icons.Filled.Close, null, null, Color(4294937216L).value.toLong(), composer, 3120, 4)
                    ComposeCalls.text(na.StringResources.string(R.string.cancel, composer), null, 0L, radio.RadioList.textSize(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            10 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.mic_open_settings, composer), null, 0L, radio.RadioList.textSize(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            11 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.cancel, composer), null, 0L, radio.RadioList.textSize(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            12 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // No visible text is emitted here; the resolved string serves only as the
                    // icon's content description.
                    ComposeCalls.icon(radio.RadioList.searchIcon(), na.StringResources.string(R.string.movies_search, composer), null, 0L, composer, 0, 12)
                }
            }
            13 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The divider receives 0 as its only non-composer argument.
                    RadioScreenComponents.Divider(0, composer)
                }
            }
            14 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.movies_active, composer), null, 0L, radio.RadioList.textSize(20), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030)
                }
            }
            15 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.next_channel, composer), null, 0L, radio.RadioList.textSize(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            16 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Cases 15 and 16 render the same resource at the same size.
                    ComposeCalls.text(na.StringResources.string(R.string.next_channel, composer), null, 0L, radio.RadioList.textSize(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            17 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same resource as case 11, but at size 18 instead of 20.
                    ComposeCalls.text(na.StringResources.string(R.string.cancel, composer), null, 0L, radio.RadioList.textSize(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            18 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.update_open_fm, composer), null, 0L, radio.RadioList.textSize(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            19 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.update_banner, composer), null, 0L, radio.RadioList.textSize(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            20 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeCalls.text(na.StringResources.string(R.string.update_dialog_later, composer), null, 0L, radio.RadioList.textSize(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            21 -> {
                // Modifier cases get no flags argument, and p3 is ignored.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // The group opened here must be closed before the return below, or the composer's
                // group nesting would be left unbalanced.
                composer.startReplaceGroup(-1007507076)
                val config = composer.consume(LocalConfiguration)
                // Only screens smaller than 840x480 dp get the extra modifier
                val result = if (config.screenWidthDp < 840 || config.screenHeightDp < 480)
                    // For example, 600 by 900 dp fails the width test and gets cutout padding,
                    // while 1280 by 720 dp passes both tests and returns the modifier unchanged.
                    modifier.composed { windowInsetsPadding(WindowInsets.displayCutout) } else modifier
                composer.endReplaceGroup()
                // The result is returned only after the group has been closed.
                return result
            }
            else -> {
                // Declared as var because the small-screen branch replaces it with the padded
                // modifier.
                var modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(1078325016)
                val config = composer.consume(LocalConfiguration)
                // For example, 960 by 540 dp meets both limits and takes the empty group, so the
                // modifier comes back unchanged; 800 by 1280 dp fails the width limit and is
                // padded.
                if (config.screenWidthDp >= 840 && config.screenHeightDp >= 480) {
                    // An empty group with its own key keeps the large-screen branch structurally
                    // distinct, so a change in screen size swaps one group for the other.
                    composer.startReplaceGroup(1183226588)
                    composer.endReplaceGroup()
                } else {
                    // Smaller screens are wrapped with the union of three insets
                    composer.startReplaceGroup(1183227294)
                    // The first union merges the system bars and the display cutout; the next line
                    // adds the ime, so all three insets apply.
                    val union = composeValue(composer) { WindowInsets.systemBars }.union(composeValue(composer) { WindowInsets.displayCutout })
                    // The ime insets are combined last, on top of the union of the system bars and
                    // the display cutout.
                    val insets = union.union(composeValue(composer) { WindowInsets.ime })
                    // The padding is applied through composed, so the inset values are read when
                    // the returned modifier is composed.
                    modifier = modifier.composed { windowInsetsPadding(insets) }
                    composer.endReplaceGroup()
                }
                // This closes the outer group that both branches share, after their inner groups
                // have closed.
                composer.endReplaceGroup()
                return modifier
            }
        }
        // Cases without an explicit return fall through to here, so every content case gives Unit
        // to the caller.
        return Unit
    }
}
