package appstubs

import androidx.media3.exoplayer.ExoPlayer
import app.cartv.tv.data.Repo
import app.cartv.tv.data.WatchTracker
import app.icons.MoviePlay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects repo.foreground for a playing movie (c2/ActivationCoroutine.kt, variant 2): leaving the foreground pauses the
 * player, and the watch tracker follows whether it plays.
 */
class ForegroundCollector(
    private val tracker: WatchTracker,
    private val repo: Repo,
    private val movie: MoviePlay,
    private val player: ExoPlayer,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == false) player.pause()
        tracker.setPlaying(player.isPlaying)
    }
}
