package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/** The report panel's backdrop gesture (ScreenWidgets.kt): a tap outside the card closes it with no reason. */
class DismissGesture(private val close: Function1<*, *>, continuation: Continuation<*>?, kind: Int) :
    (PointerInputScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PointerInputScope, continuation: Continuation<Unit>): Any? {
        val gesture: suspend () -> Unit = { scope.detectTapGestures { (close as (String?) -> Any?)(null) } }
        return (gesture as (Continuation<Unit>) -> Any?)(continuation)
    }
}
