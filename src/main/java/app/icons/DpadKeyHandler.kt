/*
 * Turns D-pad key events into scrubbing on an ExoPlayer through position and active flags it
 * shares with the caller. Left and right presses move a pending position and restart a coroutine
 * that keeps seeking to it while scrubbing is active. Releasing OK commits the final position and
 * ends scrubbing. Each new press cancels the previous loop, so jobState holds at most one running
 * loop.
 */
package app.icons

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.media3.exoplayer.ExoPlayer
import app.cartv.tv.data.RemoteKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.view.KeyEvent as NativeKeyEvent

/**
 * Implementing the function type lets an instance be passed directly wherever a key handler lambda
 * is expected.
 */
class DpadKeyHandler(
    private val scope: CoroutineScope,
    private val player: ExoPlayer,
    private val durationState: MutableFloatState,
    private val activeState: MutableState<Boolean>,
    private val positionState: MutableFloatState,
    private val jobState: MutableState<Job?>,
) : (KeyEvent) -> Boolean {
    override fun invoke(rawEvent: KeyEvent): Boolean {
        val event = rawEvent.nativeKeyEvent
        val dir = when (event.keyCode) {
            NativeKeyEvent.KEYCODE_DPAD_LEFT -> -1
            NativeKeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> 0
        }
        val isOk = RemoteKeys.isOk(event.keyCode)
        return when {
            // Arrows are handled only once a positive duration is known; before that they fall
            // through and return false.
            dir != 0 && durationState.floatValue > 0f -> {
                if (event.action == NativeKeyEvent.ACTION_DOWN) {
                    activeState.value = true
                    // The seek step grows the longer the key is held.
                    val step = when {
                        event.repeatCount < 8 -> 10_000f
                        event.repeatCount < 24 -> 30_000f
                        else -> 120_000f
                    }
                    // For example, with position 5,000 and duration 60,000, a left press gives
                    // -5,000, which is clamped to 0.
                    positionState.floatValue = (positionState.floatValue + dir * step)
                        .coerceIn(0f, durationState.floatValue)
                    jobState.value?.cancel()
                    jobState.value = scope.launchSeek(player, positionState, activeState)
                }
                // Arrow releases are also consumed, although only key-down moves the position.
                true
            }

            // OK is intercepted only while scrubbing; otherwise it returns false and reaches other
            // handlers.
            isOk && activeState.value -> {
                if (event.action == NativeKeyEvent.ACTION_UP) {
                    jobState.value?.cancel()
                    // The loop is cancelled first so it cannot seek again after this final seek.
                    player.seekTo(positionState.floatValue.toLong())
                    activeState.value = false
                }
                true
            }

            else -> false
        }
    }
}

private fun CoroutineScope.launchSeek(
    player: ExoPlayer,
    position: MutableFloatState,
    active: MutableState<Boolean>,
): Job = launch {
    // The position is reread on each pass, about every 50 ms, until active becomes false or the
    // job is cancelled.
    while (active.value) {
        player.seekTo(position.floatValue.toLong())
        delay(50)
    }
}
