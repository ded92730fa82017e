/*
 * Runs one of three background jobs against a shared StreamPlayer, chosen by kind. Kind 0 polls
 * every 500 ms, updating the offline flag, partial watch tracking and the stall flag. Kind 1 waits
 * 25 s once and reacts only if the stream is still loading. Any other kind polls each second until
 * the network returns, then restarts playback.
 */
package app.icons

import android.os.SystemClock
import androidx.media3.common.Player
import app.cartv.tv.data.AppLog
import kotlinx.coroutines.delay

class PlayerMonitor(private val kind: Int, private val session: StreamPlayer) {
    suspend fun run() {
        when (kind) {
            0 -> while (true) {
                val now = SystemClock.elapsedRealtime()
                session.player.apply {
                    val offline = !session.repo.isOnline()
                    session.offline.value = offline
                    // Counts as playing only when the session state is Playing and playWhenReady
                    // is set.
                    val playing = session.state == PlayerState.Playing && playWhenReady
                    session.watchTracker.maybePartial()
                    session.stalled.value =
                        session.stallDetector.tick(now, currentPosition, playing, playbackState == Player.STATE_BUFFERING)
                }
                delay(500L)
            }
            1 -> {
                delay(25000L)
                // If loading ended within 25 s, nothing happens; otherwise being online chooses a
                // timeout failure over the offline path.
                if (session.state != PlayerState.Loading) return
                if (session.repo.isOnline()) session.reportFailure("timeout", authFailure = false) else session.handleOffline()
            }
            else -> {
                // Poll until the network returns, then retry the stream
                while (true) {
                    if (session.repo.isOnline()) {
                        AppLog.i("player", "network back, retrying stream")
                        session.stallDetector.reset()
                        session.advanceStream()
                        break
                    }
                    delay(1000L)
                }
            }
        }
    }
}
