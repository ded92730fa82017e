/*
 * Supplies the content for each row of a lazy row of FilterChips, where items, selected and owner
 * are untyped and are cast only when a chip is composed. Mode 0 compares each RailItem's key with
 * selected, mode 1 forwards a pair's id to the repo's selectFilter, and the remaining modes share
 * a MutableState target. A value of the wrong type for the chosen mode throws ClassCastException
 * during composition.
 */
package app.icons

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.Repo

// Selectable chip rows; mode picks the item type and what a click does.
internal class SelectableRowContent(private val items: List<Any>,
                                    private val selected: Any?,
                                    private val owner: Any?,
                                    private val mode: Int,
) {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onSelect = owner as (RailItem) -> Unit
                val c = items[index] as RailItem
                // Because selected is cast as a nullable String, null can be passed; in that case
                // a chip is active only if its key is null as well.
                val active = c.key == selected as String?
                FilterChip(
                    selected = active,
                    onClick = { onSelect(c) },
                    label = { Text(c.label) },
                    leadingIcon = { Text(c.key) },
                )
            }
            1 -> {
                val repo = owner as Repo
                @Suppress("UNCHECKED_CAST")
                val c = items[index] as Pair<String, String>
                // first is the id that gets selected, second the shown name
                val keys = c.first
                val active = selected as String? == keys
                FilterChip(
                    selected = active,
                    onClick = { repo.selectFilter(keys) },
                    label = { Text(c.second) },
                    modifier = Modifier.heightIn(min = 56.dp),
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val busy = owner as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val target = selected as MutableState<String>
                val c = items[index] as String
                // A chip shows as selected only while busy is false and its string equals target.
                // For example, with target "A" and busy true, no chip is highlighted.
                val active = !busy.value && target.value == c
                // A click writes the chip's string into target and clears busy, so on the next
                // recomposition the tapped chip turns active even if busy was set before.
                FilterChip(
                    selected = active,
                    onClick = { target.value = c; busy.value = false },
                    label = { Text(c) },
                    modifier = Modifier.heightIn(min = 48.dp),
                )
            }
        }
    }
}
