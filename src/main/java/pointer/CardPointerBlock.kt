package pointer

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/** The report card's gesture (ScreenWidgets.kt): taps on the card are taken, so they don't reach the backdrop. */
class CardPointerBlock(kind: Int, continuation: Continuation<*>?) : (PointerInputScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PointerInputScope, continuation: Continuation<Unit>): Any? {
        val gesture: suspend () -> Unit = { scope.detectTapGestures { } }
        return (gesture as (Continuation<Unit>) -> Any?)(continuation)
    }
}
