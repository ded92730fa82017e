// Stand-in for Compose's scroll-capture callback, whose suspending image request (a) c2/ActivationCoroutine.kt (variant 0)
// awaits; not the library's code, no job runs it.
package c2

import android.view.ScrollCaptureSession

abstract class e_2 {
    companion object {
        fun a(callback: e_2, session: ScrollCaptureSession, bounds: androidx.compose.ui.unit.IntRect, continuation: kotlin.coroutines.Continuation<*>): Any? =
            throw UnsupportedOperationException("stand-in")
    }
}
