/*
 * Connects ExoPlayer callbacks to Compose state and watch tracking. State changes update a
 * buffering flag, and isPlaying changes update a playing flag and the WatchTracker. An error is
 * handled in order. An HTTP 401 relaunches playback through EnsurePlay at the current position, at
 * most three times. When the repo reports offline, the position is saved and nothing else happens.
 * Any other error is logged by name, raises errorState and ends tracking with "error". authRetries
 * is only incremented here, so the retry budget lasts as long as that shared state does.
 */
package app.icons

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.Repo
import app.cartv.tv.data.WatchTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * viewModel and mediaState are used only to build the EnsurePlay retry; offlinePosition is written
 * only on the offline path.
 */
class PlayerEventListener(private val bufferingState: MutableState<Boolean>, private val watchTracker: WatchTracker, private val playingState: MutableState<Boolean>, private val player: ExoPlayer, private val scope: CoroutineScope, private val repo: Repo, private val authRetries: MutableState<Int>, private val viewModel: MoviesViewModel, private val mediaState: MutableState<MoviePlay?>, private val errorState: MutableState<Boolean>, private val offlinePosition: MutableState<Long>) : Player.Listener {
    /**
     * The flag is true only while buffering and false for idle, ready and ended.
     */
    override fun onPlaybackStateChanged(playbackState: Int) { bufferingState.value = playbackState == Player.STATE_BUFFERING }
    /**
     * Feeding the same flag to the tracker keeps recorded watch time in step with actual playback.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) { playingState.value = isPlaying; watchTracker.setPlaying(isPlaying) }
    override fun onPlayerError(error: PlaybackException) {
        // HTTP 401: retry up to three times from the current position
        if (((error.cause is HttpDataSource.InvalidResponseCodeException) && (error.cause as HttpDataSource.InvalidResponseCodeException).responseCode == 401)) {
            // With the counter at 0, 1 or 2 a retry launches; a fourth 401 falls through to the
            // offline check and then to the fatal path.
            if (authRetries.value < 3) {
                authRetries.value = authRetries.value + 1
                // The position is read before launching, so the retry resumes where the failure
                // happened rather than wherever the player sits when the coroutine runs.
                val position = player.currentPosition
                scope.launch(block = EnsurePlay(viewModel, position, mediaState, player, errorState))
                // Returning here keeps errorState false and the watch session open while the retry
                // runs.
                return
            }
        }
        // Offline errors save the position for a later resume and skip the error flag and
        // watchTracker.end, so the session is not closed.
        if (!repo.isOnline()) { offlinePosition.value = player.currentPosition; AppLog.i("movie", "offline error, waiting"); return }
        // The label only feeds the log line below, and every code that reaches here is handled the
        // same way. Codes that match no branch are labelled by range: 1000000 or more is "custom
        // error code", anything else is "invalid error code".
        val c = when (error.errorCode) {
            -100 -> "ERROR_CODE_DISCONNECTED"
            -6 -> "ERROR_CODE_NOT_SUPPORTED"
            -4 -> "ERROR_CODE_PERMISSION_DENIED"
            -3 -> "ERROR_CODE_BAD_VALUE"
            -2 -> "ERROR_CODE_INVALID_STATE"
            -110 -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
            -109 -> "ERROR_CODE_END_OF_PLAYLIST"
            -108 -> "ERROR_CODE_SETUP_REQUIRED"
            -107 -> "ERROR_CODE_SKIP_LIMIT_REACHED"
            -106 -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
            -105 -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
            -104 -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
            -103 -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
            -102 -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
            PlaybackException.ERROR_CODE_UNSPECIFIED -> "ERROR_CODE_UNSPECIFIED"
            PlaybackException.ERROR_CODE_REMOTE_ERROR -> "ERROR_CODE_REMOTE_ERROR"
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
            PlaybackException.ERROR_CODE_TIMEOUT -> "ERROR_CODE_TIMEOUT"
            PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> "ERROR_CODE_IO_UNSPECIFIED"
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
            PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "ERROR_CODE_IO_FILE_NOT_FOUND"
            PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> "ERROR_CODE_IO_NO_PERMISSION"
            PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
            PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> "ERROR_CODE_DECODER_INIT_FAILED"
            PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> "ERROR_CODE_DECODER_QUERY_FAILED"
            PlaybackException.ERROR_CODE_DECODING_FAILED -> "ERROR_CODE_DECODING_FAILED"
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
            4006 -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
            PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
            PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
            PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
            PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
            PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> "ERROR_CODE_DRM_UNSPECIFIED"
            PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
            PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
            PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> "ERROR_CODE_DRM_CONTENT_ERROR"
            PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
            PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
            PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> "ERROR_CODE_DRM_SYSTEM_ERROR"
            PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> "ERROR_CODE_DRM_DEVICE_REVOKED"
            PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
            PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
            PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
            else -> if (error.errorCode >= 1000000) "custom error code" else "invalid error code"
        }
        AppLog.i("movie", "player error ".plus(c))
        // Only this path raises the error flag; the retry and offline branches return before it.
        errorState.value = true
        watchTracker.end("error")
    }
}
