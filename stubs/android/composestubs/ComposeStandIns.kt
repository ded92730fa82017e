// Stand-ins for Compose internals that c2/ActivationCoroutine.kt names; not the library's code: no job runs them, each
// throws.
package composestubs

import kotlin.coroutines.Continuation

/** Compose runtime's snapshotFlow(block), and foundation's drag detection (scope, detector) in compiled form. */
object ComposeStandIns {
    fun snapshotFlow(block: Any?): Any? = throw UnsupportedOperationException("stand-in")

    @JvmStatic
    fun detectDragGestures(scope: Any?, detector: Any?, continuation: Continuation<*>): Any? =
        throw UnsupportedOperationException("stand-in")
}
