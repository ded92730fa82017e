/*
 * Maps TV remote keys to ExoPlayer actions: play/pause, play, pause and seeks of 15 seconds back
 * or forward. Back is never consumed, and every other key-down increments a press counter.
 */
package app.icons

import android.view.KeyEvent as NativeKeyEvent

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.media3.exoplayer.ExoPlayer

/**
 * As a (KeyEvent) -> Boolean, it returns true to mark an event as consumed.
 */
internal class TvKeyHandler(
  private val player: ExoPlayer,
  private val seekScope: androidx.compose.runtime.MutableLongState,
  private val keyPressCount: MutableState<Int>,
  private val controlsVisible: MutableState<Boolean>,
  private val controlsShown: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
  override operator fun invoke(event: KeyEvent): Boolean {
    val native = event.nativeKeyEvent
    if (native.keyCode == NativeKeyEvent.KEYCODE_BACK) return false

    val down = native.action == NativeKeyEvent.ACTION_DOWN
    // The media action runs here, before the hidden-controls check, so it also happens on a press
    // that reveals the controls.
    val play = when (native.keyCode) {
      NativeKeyEvent.KEYCODE_SPACE,
      NativeKeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
        // Repeat count 0 makes holding the key toggle only once.
        if (down && native.repeatCount == 0) {
          if (player.isPlaying) player.pause() else player.play()
        }
        true
      }
      NativeKeyEvent.KEYCODE_MEDIA_REWIND -> {
        // This runs on every down event, including auto-repeats.
        if (down) seekRelative(player, seekScope, -15_000L)
        true
      }
      NativeKeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
        if (down) seekRelative(player, seekScope, 15_000L)
        true
      }
      NativeKeyEvent.KEYCODE_MEDIA_PLAY -> {
        if (down) player.play(); true
      }
      NativeKeyEvent.KEYCODE_MEDIA_PAUSE -> {
        if (down) player.pause(); true
      }
      else -> false
    }
    // Down events of unhandled keys are counted too.
    if (down) keyPressCount.value += 1
    // While the controls are hidden, any key is consumed and only reveals them
    if (!controlsVisible.value) {
      if (down) {
        controlsShown.value = true
        controlsVisible.value = true
      }
      return true
    }
    return play
  }
}
