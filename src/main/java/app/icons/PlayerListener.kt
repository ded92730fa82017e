/*
 * Handles media3 player events for a StreamPlayer session, reading and writing its shared fields:
 * state, streams, streamIndex, prepared and retryPending. When the player becomes ready while
 * Loading, it switches to Playing, records the timing and reports the play. On errors it follows a
 * fixed order: it ignores the error when the session is Failed or Blocked, hands off when offline,
 * and retries once through a proxy for a stream with no known MIME type. It advances streams once
 * playback has started, and otherwise reports a failure with a reason string.
 */
package app.icons

import android.os.SystemClock
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.BlockedRedirectException
import app.cartv.tv.data.setLastChannelId
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException

/** Player listener for ready/play transitions and error fallback. */
class PlayerListener(
    private val session: StreamPlayer,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Acts on STATE_READY only while Loading, so later callbacks after playback starts change
        // nothing.
        if (playbackState == Player.STATE_READY && session.state == PlayerState.Loading) {
            val active = session.streams
            if (active.isNotEmpty()) {

                session.watchdogJob?.cancel()
                session.reporter.requestImmersive()
                session.stallDetector.reset()

                session.state = PlayerState.Playing
                // lastStallTime is set to now, so the reported startup time is now minus
                // attemptStart. That gives 1500 ms when the attempt began 1.5 s earlier.
                session.lastStallTime = SystemClock.elapsedRealtime()
                session.reporter.reportPlay(active[session.streamIndex.intValue], true, null, session.lastStallTime - session.attemptStart)
                // channel is force-unwrapped, so this throws if no channel is set when the player
                // reaches READY.
                session.reporter.prefs.setLastChannelId(session.channel!!.id)
                session.reporter.prefs.pushRecent(session.channel!!.id)
                session.watchTracker.setStream(session.streams[session.streamIndex.intValue].id)
            }
        }
    }

    /**
     * Every playing or paused change goes to the watch tracker, whatever the session state.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        session.watchTracker.setPlaying(isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        val code = error.errorCode
        // end is the index of the stream that was active when the error arrived.
        val end = session.streamIndex.intValue

        val active = session.streams

        if (session.state == PlayerState.Failed || session.state == PlayerState.Blocked || active.isEmpty()) {
            return
        }

        // A blocked redirect anywhere in the cause chain is left alone.
        val isBlockedTrap = generateSequence<Throwable>(error) { it.cause }.any { it is BlockedRedirectException }
        if (isBlockedTrap) {

            return
        }

        if (!session.reporter.isOnline()) {

            session.handleOffline()
            return
        }

        // prepared is set before the proxied retry and is not cleared here, so this branch runs at
        // most once until prepared is reset.
        if (!session.prepared && session.state == PlayerState.Loading) {
            val mime = UrlMimeTypes.mimeTypeFor(active[end].url, false)
            if (mime == null && code == 3003) {

                session.prepared = true
                session.prepareStream(proxied = true)
                return
            }
        }

        if (session.state == PlayerState.Playing) {
            // The first error after start only sets retryPending and advances. A second error
            // while the flag is set adds one to streamIndex before advancing and clears the flag.
            if (!session.retryPending) {

                session.retryPending = true
                session.advanceStream()
                return
            }
            AppLog.i("player", "error after start, next stream (not counted)")
            session.streamIndex.intValue += 1
            session.retryPending = false
            session.advanceStream()
            return
        }

        // An HTTP status from InvalidResponseCodeException wins and gives a reason such as
        // "http_404". Otherwise the error code is mapped, and unlisted codes fall back to
        // "network".
        val httpStatus = error.cause?.let { it as? InvalidResponseCodeException }?.let { it.responseCode }
        val reason = when {
            httpStatus != null -> "http_$httpStatus"
            code == 2002 -> "timeout"
            code == 2001 -> "network"
            code == 2004 -> "http_error"
            code in listOf(3001, 3002, 3003, 3004, 4001, 4003) -> "decode"
            else -> "network"
        }
        // This is reached only when the session is online, not Playing, not Failed or Blocked, and
        // not taking the proxy retry.
        session.reportFailure(reason, authFailure = false)
    }
}
