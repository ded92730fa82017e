package episodes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.Episode
import app.icons.MoviesViewModel
import app.icons.formatSize

/** EpisodeDetails' episode list (PlayerScreenKt.2.kt): a row an episode, a click plays it. */
class EpisodeListContent(private val episodes: List<*>, kind: Int, private val viewModel: MoviesViewModel) :
    (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.items(episodes.filterIsInstance<Episode>(), key = { it.idx }) { ep ->
            Surface(
                Modifier.fillMaxWidth().clickable { viewModel.onEpisode(ep.idx) }, shape = RoundedCornerShape(12.dp),
            ) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.movies_episode, ep.tag ?: (ep.idx + 1).toString()), fontSize = 18.sp)
                    formatSize(ep.size)?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
            }
        }
    }
}
