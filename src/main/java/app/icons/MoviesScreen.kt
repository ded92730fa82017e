/*
 * Plays an authenticated HLS stream on an ExoPlayer, seeks by a clamped offset, and shows one of
 * three screens chosen by the view model's screen value. Playback state stays in the player, and
 * the composable only reads the view model and sends it events.
 */
package app.icons

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource

@OptIn(UnstableApi::class)
fun playHlsStream(player: ExoPlayer, url: MoviePlay, startPositionMs: Long) {
    // Every HLS request carries the stream's bearer token
    val hlsFactory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(true)
        .setDefaultRequestProperties(mapOf("Authorization" to "Bearer ${url.token}"))
    val mediaItem = MediaItem.Builder()
        .setUri(Uri.parse(url.hls))
        .setMimeType(MimeTypes.APPLICATION_M3U8)
        .build()
    val mediaSource = HlsMediaSource
        .Factory(hlsFactory)
        .createMediaSource(mediaItem)
    // The start position goes in with the media source, so playback resumes at that offset instead
    // of seeking after prepare.
    player.setMediaSource(mediaSource, startPositionMs)
    player.prepare()
    player.playWhenReady = true
}

// Seeks by the given offset, clamped to the stream; an unknown duration leaves the upper end open
fun seekRelative(player: ExoPlayer, position: MutableLongState, deltaMs: Long) {
    // A duration of zero or below (unknown) becomes Long.MAX_VALUE; for example, position 5_000
    // with delta -10_000 gives -5_000, which is clamped to 0.
    val duration = player.duration.takeIf { it > 0L } ?: Long.MAX_VALUE
    player.seekTo((player.currentPosition + deltaMs).coerceIn(0L, duration))
    // The player's own position is read back after the seek, so the state matches where the player
    // actually landed.
    position.longValue = player.currentPosition
}

@Composable
fun MoviesScreen(viewModel: MoviesViewModel, modifier: Modifier) {
    val screen = viewModel.screen

    // The Unit key runs each effect once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadMovies() }
    LaunchedEffect(Unit) { viewModel.observeVoiceStatus() }

    // Back presses are handled here only away from Home; on Home the system handles them.
    BackHandler(enabled = screen != ListItemKind.Home) { viewModel.goHome() }
    Box(modifier = modifier.fillMaxSize()) {
        when (screen) {
            ListItemKind.Home -> HomeScreen(viewModel)
            ListItemKind.Seasons -> EpisodeDetails(viewModel, currentComposer, 0)
            ListItemKind.Job -> VideoPlayer(viewModel)
        }
        // Drawn after the when block, so it sits on top of whichever screen is shown.
        VoiceBusyStatus(viewModel)
    }
}
