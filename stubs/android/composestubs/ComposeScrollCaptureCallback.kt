package composestubs

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect
import kotlin.coroutines.Continuation

/**
 * Stand-in for Compose UI's ComposeScrollCaptureCallback (internal), whose suspending image request c2/ActivationCoroutine.kt
 * (variant 0) awaits in compiled form; not the library's code, no job runs it.
 */
abstract class ComposeScrollCaptureCallback {
    companion object {
        fun onScrollCaptureImageRequest(
            callback: ComposeScrollCaptureCallback, session: ScrollCaptureSession, captureArea: IntRect, continuation: Continuation<*>,
        ): Any? = throw UnsupportedOperationException("stand-in")
    }
}
