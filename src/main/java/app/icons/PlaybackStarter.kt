package app.icons

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the current play through the view model, then starts it on [player] at
 * [startPosition], or sets [failed] when nothing could be resolved.
 */
internal class PlaybackStarter(
    private val viewModel: MoviesViewModel,
    private val startPosition: Long,
    private val resultState: MutableState<MoviePlay?>,
    private val player: ExoPlayer,
    private val failed: MutableState<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The currently held play, which may be null, is passed to resolvePlayback.
        val play = resultState.value
        val resolved = viewModel.resolvePlayback(play)
        if (resolved != null) {
            // The resolved play replaces the held one before playback starts at startPosition.
            resultState.value = resolved
            playHlsStream(player, resolved, startPosition)
        } else {
            // On failure nothing is played and the held play stays as it was.
            failed.value = true
        }
    }
}
