// Stand-ins for kotlinx.coroutines internals that c2/ActivationCoroutine.kt names; not the library's code: no job runs
// them, each throws.
package coroutinestubs

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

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
