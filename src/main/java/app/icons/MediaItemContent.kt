/*
 * Draws one list row in Compose, with kind choosing how item is cast and laid out. Kind 0 treats
 * it as a Recent: a play icon, the title and, when there is a duration, a progress bar. Kind 1
 * treats it as a NowStream: a play icon, the title and a readiness line. Any other kind treats it
 * as an Episode: an episode label plus an optional size. Item must be of the type that its kind
 * expects, or the cast in invoke throws ClassCastException when the row is composed.
 */
package app.icons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.Episode
import app.cartv.tv.data.NowStream
import app.cartv.tv.data.Recent

class MediaItemContent(private val kind: Int, private val item: Any) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Cast succeeds only when kind 0 was paired with a Recent.
                val r = item as Recent
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(na.StringResources.playIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Column(Modifier.weight(1f).padding(start = 8.dp)) {
                        Text(r.title, fontSize = 18.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        // A zero or negative duration hides the bar entirely, so ProgressAction is
                        // never built for such items.
                        if (r.duration > 0) {
                            // remember keyed on r keeps one progress lambda per Recent and
                            // rebuilds it only when r changes, so recomposition doesn't allocate a
                            // new one each time.
                            LinearProgressIndicator(
                                progress = remember(r) { ProgressAction(1, r) } as () -> Float,
                                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                            )
                        }
                    }
                }
            }
            1 -> {
                val n = item as NowStream
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(na.StringResources.playIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Column(Modifier.weight(1f).padding(start = 8.dp)) {
                        Text(n.title, fontSize = 18.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        val l = n.preparing
                        // The two-placeholder text is used only when preparing holds exactly two
                        // values; null or any other size falls back to movies_ready. For example,
                        // [3, 7] passes "3" and "7" as strings.
                        val txt = if (l != null && l.size == 2) {
                            stringResource(R.string.movies_ready_min, l[0].toString(), l[1].toString())
                        } else stringResource(R.string.movies_ready)
                        Text(txt, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp)
                    }
                }
            }
            else -> {
                val e = item as Episode
                Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The label shows the episode's tag, or idx as text when tag is null.
                    Text(
                        stringResource(R.string.movies_episode, e.tag ?: e.idx.toString()),
                        Modifier.weight(1f),
                        fontSize = 18.sp,
                    )
                    // The size text is left out when formatByteSize returns null.
                    formatByteSize(e.size)?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
            }
        }
    }
}
