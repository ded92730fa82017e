/*
 * Turns remote key events into click and long-press callbacks, leaving the choice to
 * RemoteKeys.classify with the time held since key-down. The one-element okHeld array carries
 * across events whether the current OK press started here.
 */
package app.icons

import androidx.compose.ui.input.key.KeyEvent
import app.cartv.tv.data.RemoteKeys

class RemoteKeyHandler(
    private val okHeld: BooleanArray,
    private val longPressMs: Long,
    private val onClick: () -> Unit,
    private val onLongPress: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        // Any other action returns false, so the event is not consumed.
        if (event.action != android.view.KeyEvent.ACTION_DOWN && event.action != android.view.KeyEvent.ACTION_UP) return false
        val down = event.action == android.view.KeyEvent.ACTION_DOWN
        val isOk = RemoteKeys.isOk(event.keyCode)
        // Remember that the OK press started here, so its release is classified with it
        if (isOk && down && event.repeatCount == 0) okHeld[0] = true
        val action = RemoteKeys.classify(
            event.keyCode, down, event.repeatCount,
            event.eventTime - event.downTime, longPressMs, okHeld[0],
        )
        // Cleared only after classifying, so the release itself still sees the held flag.
        if (isOk && !down) okHeld[0] = false
        when (action) {
            RemoteKeys.Action.CLICK -> onClick()
            RemoteKeys.Action.LONG -> onLongPress()
            else -> Unit
        }
        // Any action other than PASS consumes the event.
        return action != RemoteKeys.Action.PASS
    }
}
