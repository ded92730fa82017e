// Stand-ins for library internals that c2/ActivationCoroutine.kt and app/icons/DaysLeftLambda.kt name; not the libraries'
// code: no job runs them, each throws.
package shim

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A compiled lambda class over one captured value (kind selects its body): the drag-start callback that
 * ActivationCoroutine (variant 4) builds, the cancellation handler DaysLeftLambda (kind 6) forwards to.
 */
class CapturedLambda(kind: Int, captured: Any?) : (Any?) -> Any? {
    init { throw UnsupportedOperationException("stand-in") }
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("stand-in")
}

/** kotlinx.coroutines' Job as ActivationCoroutine calls it: cancel(cause), and join in compiled form. */
abstract class CoroutineJob {
    abstract fun cancel(cause: Any?)
    abstract fun join(continuation: Continuation<*>): Any?
}

/** kotlinx.coroutines' coroutineScope(block) and delay(millis) in compiled form, and the job of a context. */
object CoroutineStandIns {
    fun coroutineScope(block: Any?, continuation: Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
    fun delay(millis: Long, continuation: Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
    fun job(context: CoroutineContext): CoroutineJob = throw UnsupportedOperationException("stand-in")
}

/** Compose runtime's snapshotFlow(block), and foundation's drag detection (scope, detector) in compiled form. */
object ComposeStandIns {
    fun snapshotFlow(block: Any?): Any? = throw UnsupportedOperationException("stand-in")

    @JvmStatic
    fun detectDragGestures(scope: Any?, detector: Any?, continuation: Continuation<*>): Any? =
        throw UnsupportedOperationException("stand-in")
}
