/*
 * Builds the content for each row of a lazy list of tappable cards. The lambda in content receives
 * an index, reads that entry from items, casts it according to kind and draws a rounded,
 * full-width Surface that shows its text. In all three branches a tap passes the item and null to
 * the owner's resolvePlayback, so every kind of card starts playback through the same call.
 */
package app.icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.Episode
import app.cartv.tv.data.Recent

/**
 * kind picks the item type: 0 is JobEntry, 1 is Recent, any other value is Episode. Every item
 * must have that type, or the cast throws when the row is composed.
 */
internal class MediaCardContent(private val items: List<Any>, private val owner: MoviesViewModel,
                                private val kind: Int,
) {
    /**
     * The caller of this LazyItemScope lambda supplies the index, so it must be below items.size
     * or the list lookup throws before anything is drawn.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (kind) {
            0 -> {
                // JobEntry cards leave out the 60dp minimum height that the Recent and Episode
                // cards set, so they size to their title text.
                val item = items[index] as JobEntry
                Surface(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                    .clickable { owner.resolvePlayback(item, null) },
                    color = MaterialTheme.colorScheme.surface) {
                    Text(item.title)
                }
            }
            1 -> {
                val item = items[index] as Recent
                Surface(Modifier.fillMaxWidth().heightIn(min = 60.dp).clip(RoundedCornerShape(12.dp))
                    .clickable { owner.resolvePlayback(item, null) },
                    color = MaterialTheme.colorScheme.surface) {
                    Text(item.toString())
                }
            }
            else -> {
                val item = (items[index] as Episode)
                Surface(Modifier.fillMaxWidth().heightIn(min = 60.dp).clip(RoundedCornerShape(12.dp))
                    .clickable { owner.resolvePlayback(item, null) },
                    color = MaterialTheme.colorScheme.surface) {
                    Text(item.toString())
                }
            }
        }
    }
}
