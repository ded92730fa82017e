package app.icons

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.cartv.tv.data.Api
import app.cartv.tv.data.MoviesApi
import app.cartv.tv.data.Repo
import app.cartv.tv.data.StallDetector
import app.cartv.tv.data.WatchMeta
import app.cartv.tv.data.WatchTracker

// The names that MoviePlayerControls.kt (the older movie player, PlayerControls(viewModel, release)) calls, joined to the
// existing ones; each does what the current movie player (MoviePlayer, PlayerEffect, PlaybackStatsPoller,
// PlayerCloseHandler) does at the same step.

/** The older player's movie is the current player's play. */
typealias Movie = MoviePlay

/** The play's HLS address (playHlsStream's uri). */
fun Repo.streamUrl(movie: Movie): String = movie.hls

/**
 * No endpoint marks a play watched: at the end the play's position is saved as the current player saves it (PUT /pos,
 * through a MoviesApi made as MoviesViewModel makes it), at 0 s, where Resume.at starts it again.
 */
suspend fun Repo.markWatched(movie: Movie) {
    MoviesApi(Api(apiClient()), ::token, ::refreshToken, ::moviesLocked, ::onLicenceRequired)
        .putPos(movie.jobKey, movie.title, 0.0, 0.0, movie.jobId)
}

/** A movie session, as MoviePlayer starts it (repo.watchMeta("movie", jobKey, title)). */
fun WatchTracker.start(movie: Movie) =
    start(WatchMeta("movie", null, null, movie.title, null, null, movie.jobKey, null, null))

/** The poll tick's record of a running session (PlaybackStatsPoller: maybePartial). */
fun WatchTracker.update(movie: Movie, positionMs: Long) = maybePartial()

/** The close's end of the session (PlayerCloseHandler: end("back")). */
fun WatchTracker.stop(movie: Movie, positionMs: Long) = end("back")

/** One watchdog tick at this moment (PlaybackStatsPoller: tick(elapsedRealtime, position, active, forced)). */
fun StallDetector.isStalled(positionMs: Long, playing: Boolean) =
    tick(SystemClock.elapsedRealtime(), positionMs, playing, false)

/** The player has left: the play is closed (closePlayer). */
fun MoviesViewModel.onPlaybackClosed() = closePlayer()

/** The portrait frame below the status bar (portraitFrame). */
fun insetsModifier(modifier: Modifier): Modifier = portraitFrame(modifier)

/** A 64 dp white icon button (ActionBox of ScreenWidgets.kt, through ActionIcon). */
@Composable
fun ControlButton(icon: ImageVector, onClick: () -> Unit) = ActionIcon(icon, onClick)
