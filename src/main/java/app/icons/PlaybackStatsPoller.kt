package app.icons

import android.os.SystemClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.cartv.tv.data.Repo
import app.cartv.tv.data.StallDetector
import app.cartv.tv.data.WatchTracker
import kotlinx.coroutines.delay

internal class PlaybackStatsPoller(private val repo: Repo,
                                   private val stallDetector: StallDetector,
                                   private val player: ExoPlayer,
                                   private val watchTracker: WatchTracker,
                                   private val viewModel: MoviesViewModel,
                                   private val offlineState: MutableState<Boolean>,
                                   private val stalledState: MutableState<Boolean>,
                                   private val pendingSeekMs: MutableState<Long>,
                                   private val currentPlay: MutableState<LivePlay>,
                                   private val seekingState: MutableState<Boolean>,
                                   private val positionState: MutableFloatState,
                                   private val durationState: MutableFloatState,
) {
    /**
     * Waits 500 ms, then polls about every 500 ms. It never returns, and it stops only when its
     * coroutine is cancelled at a delay.
     */
    suspend fun pollStats() {
        var tick = 0
        delay(500)
        while (true) {
            // Offline detection on the poll tick.
            offlineState.value = !repo.isOnline()
            // Stall watchdog: a stall counts only while playback is wanted and the player is
            // neither ended nor idle; buffering is reported separately.
            val now = SystemClock.elapsedRealtime()
            val pos = player.currentPosition
            val inStall = player.playWhenReady && player.playbackState != Player.STATE_ENDED &&
                player.playbackState != Player.STATE_IDLE
            val buffering = player.playbackState == Player.STATE_BUFFERING
            stalledState.value = stallDetector.tick(now, pos, inStall, buffering)
            // A pending seek is applied once the device is online again.
            val pending = pendingSeekMs.value
            // Uses the offline value set earlier on this tick, so the seek waits for a tick on
            // which the repo reports online.
            if (pending >= 0L && !offlineState.value) {
                // Cleared to -1 before playAt, so each pending seek runs once. Any negative value
                // means nothing is pending.
                pendingSeekMs.value = -1L
                stallDetector.reset()
                playAt(player, currentPlay.value, pending)
                repo.requestImmersive()
            }
            // Mirror the playback position unless seekingState is set.
            val position = player.currentPosition.toFloat().takeIf { !seekingState.value }
            if (position != null) positionState.floatValue = position
            // Duration in ms; 0 when unknown.
            durationState.floatValue = (player.duration.takeIf { it > 0 }?.toFloat() ?: 0f)
            watchTracker.maybePartial()
            // Every 20 ticks while playing, save position and duration in seconds.
            if (++tick % 20 == 0 && player.isPlaying && durationState.floatValue > 0f)
                viewModel.saveRecent(
                    currentPlay.value,
                    player.currentPosition / 1000.0,
                    durationState.floatValue / 1000.0,
                )
            delay(500)
        }
    }
}
