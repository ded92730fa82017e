/*
 * Binds an ExoPlayer to one movie playback as a Compose disposable effect. On entry it attaches an
 * event listener that shares the buffering, playing, error, retry and offline-position states with
 * the view model, then starts the HLS stream at the saved offset. It returns a close handler that
 * receives the same tracker, player and states.
 */
package app.icons

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

import app.cartv.tv.data.Repo
import app.cartv.tv.data.WatchTracker

class PlayerEffect(
    val player: ExoPlayer,
    val playable: MoviePlay,
    val bufferingState: MutableState<Boolean>,
    val watchTracker: WatchTracker,
    val playingState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val repo: Repo,
    val authRetries: MutableState<Int>,
    val viewModel: MoviesViewModel,
    val currentPlay: MutableState<MoviePlay?>,
    val errorState: MutableState<Boolean>,
    val offlinePosition: MutableState<Long>,
    val durationMs: MutableFloatState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposable: DisposableEffectScope): DisposableEffectResult {
        val listener = PlayerEventListener(
            bufferingState, watchTracker, playingState, player, scope, repo, authRetries, viewModel, currentPlay, errorState, offlinePosition
        )
        player.addListener(listener)
        // startSec is in seconds, so 90.5 becomes 90500 ms. toLong drops any fraction below a
        // millisecond.
        playHlsStream(player, playable, (playable.startSec * 1000).toLong())
        // The close handler gets the very listener instance added above, along with durationMs,
        // which the listener itself never receives.
        return PlayerCloseHandler(watchTracker, viewModel, player, listener, durationMs, currentPlay)
    }
}
