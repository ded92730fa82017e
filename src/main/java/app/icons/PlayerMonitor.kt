package app.icons

import android.os.SystemClock
import app.cartv.tv.data.AppLog
import kotlinx.coroutines.delay

class PlayerMonitor(private val kind: Int, private val viewModel: StreamPlayer) {
    suspend fun run() {
        // Kind 0 polls forever every 500 ms, kind 1 is a single 25 s load timeout, and any other
        // kind waits for the network.
        when (kind) {
            0 -> while (true) {
                val now = SystemClock.elapsedRealtime()
                viewModel.player.apply {
                    val offline = !viewModel.repo.isOnline()
                    viewModel.seeking.value = offline
                    val playing = viewModel.state == PlayerState.Playing && playWhenReady
                    viewModel.watchTracker.maybePartial()
                    viewModel.buffering.value =
                        viewModel.stallDetector.tick(now, currentPosition, playing, playbackState == 2)
                }
                delay(500L)
            }
            1 -> {
                delay(25000L)
                // Acts only if loading never finished. When offline it skips the failure report
                // and goes to offline handling.
                if (viewModel.state != PlayerState.Loading) return
                if (viewModel.repo.isOnline()) viewModel.reportFailure("timeout", authFailure = false) else viewModel.handleOffline()
            }
            else -> {
                // Poll until the network returns, then retry the stream
                while (true) {
                    if (viewModel.repo.isOnline()) {
                        AppLog.i("player", "network back, retrying stream")
                        // Stall history is cleared before the stream restarts.
                        viewModel.stallDetector.reset()
                        viewModel.advanceStream()
                        break
                    }
                    delay(1000L)
                }
            }
        }
    }
}
