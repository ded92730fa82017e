/*
 * Fills a lazy list with one clickable card per episode. Elements that are not Episode are
 * dropped, each row is drawn by MediaItemContent, and a click hands the episode's idx to
 * onEpisode.
 */
package episodes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.Episode
import app.icons.MediaItemContent
import app.icons.MoviesViewModel

/** EpisodeDetails' episode list (ScreenWidgets.kt): a row an episode (MediaItemContent kind 2), a click plays it. */
class EpisodeListContent(private val episodes: List<*>, kind: Int, private val viewModel: MoviesViewModel) :
    (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        // Lazy list keys must be unique, so two episodes sharing an idx make Compose throw.
        list.items(episodes.filterIsInstance<Episode>(), key = { it.idx }) { ep ->
            Surface(
                Modifier.fillMaxWidth().clickable { viewModel.onEpisode(ep.idx) }, shape = RoundedCornerShape(12.dp),
            ) { MediaItemContent(2, ep)() }
        }
    }
}
