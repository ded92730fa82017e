/*
 * Renders one season button in a lazy list. The item whose index matches the view model's
 * seasonIndex uses the default button colors. Every other item uses filled tonal colors, which are
 * built from the color scheme's tokens the first time and then stored on that scheme. A press runs
 * a SetStateAction remembered per state and index, and SeasonLabel supplies the button content for
 * the same index.
 */
package app.icons

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shim.ColorSchemeInternals
import shim.ComposeJava
import shim.FilledTonalButtonTokenIds

class ItemsContent(private val state: MoviesViewModel) {
    @Composable
    @Suppress("UNUSED")
    operator fun invoke(item: LazyItemScope, itemIndex: Int) {
        // Only the item equal to seasonIndex.value counts as selected. With seasonIndex 2, item 2
        // gets the default colors and items 0, 1 and 3 get the tonal ones.
        val selected = itemIndex == state.seasonIndex.value
        val onClick = remember(state, itemIndex) { SetStateAction(state, itemIndex) }
        // The selected item takes the default button colors and never reads the scheme cache.
        val colors = if (selected) {
            ButtonDefaults.buttonColors()
        } else {
            // The filled tonal button colors, built once and cached on the color scheme.
            val scheme = MaterialTheme.colorScheme
            // A null cache means no earlier unselected item has built colors for this scheme. The
            // built set is stored back through also, so later items reuse it.
            ColorSchemeInternals.filledTonalButtonColors(scheme) ?: ButtonColors(
                ComposeJava.color(ColorSchemeInternals.fromToken(scheme, 32)),
                ComposeJava.color(ColorSchemeInternals.fromToken(scheme, FilledTonalButtonTokenIds.labelTextColor)),
                ComposeJava.color(ColorSchemeInternals.fromToken(scheme, FilledTonalButtonTokenIds.disabledContainerColor)).copy(alpha = 0.12f),
                ComposeJava.color(ColorSchemeInternals.fromToken(scheme, FilledTonalButtonTokenIds.disabledLabelTextColor)).copy(alpha = 0.38f),
            ).also { ColorSchemeInternals.setFilledTonalButtonColors(scheme, it) }
        }
        // The remembered action is invoked inside a lambda on each press, and every item keeps a
        // 56 dp minimum height.
        Button({ onClick() }, Modifier.heightIn(min = 56.dp), colors = colors, content = SeasonLabel(state, itemIndex))
    }
}
