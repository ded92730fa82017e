/*
 * Supplies the content for each row of a lazy list, where the type of owner depends on mode: a
 * MoviesViewModel for stream cards, or a MutableState<String> holding the chosen name for chips. A
 * stream card hands the tapped NowStream and null to resolvePlayback. A chip writes its name into
 * the state, and that same state decides which chip is shown as selected.
 */
package app.icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.NowStream

// Item content for lazy lists: mode 0 shows stream cards, any other mode shows selectable text chips.
internal class StreamRowContent(
    private val items: List<Any>, private val owner: Any, private val mode: Int,
) {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (mode) {
            0 -> {
                val vm = owner as MoviesViewModel
                val c = items[index] as NowStream
                Surface(
                    Modifier.fillMaxWidth().heightIn(min = 60.dp).clip(RoundedCornerShape(12.dp))
                        .clickable { vm.resolvePlayback(c, null) },
                    color = MaterialTheme.colorScheme.surface,
                ) {
                    // The card's text is the NowStream's toString, shown in a card with a 60dp
                    // minimum height.
                    Text(c.toString())
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val target = owner as MutableState<String>
                val name = items[index] as String
                // No busy flag is checked here, so whichever chip's name equals target.value is
                // always shown as selected, and a tap makes the tapped chip the selected one.
                FilterChip(
                    selected = target.value == name,
                    onClick = { target.value = name },
                    label = { Text(name) },
                    modifier = Modifier.heightIn(min = 48.dp),
                )
            }
        }
    }
}
