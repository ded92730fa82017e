// Stand-ins for kotlinx.coroutines internals that c2/ActivationCoroutine.kt names: z0_2 a Job (c cancels, d joins), b0_2 the
// builders (g coroutineScope, h delay, l the job of a context); not the library's code, no job runs them. b0_2.r is the real
// launch, for the Java files that call it (ViewModelAction, LaunchJob).
package o9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class z0_2 {
    abstract fun c(cause: Any?)
    abstract fun d(continuation: kotlin.coroutines.Continuation<*>): Any?
}

object b0_2 {
    fun g(block: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
    fun h(millis: Long, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
    fun l(context: kotlin.coroutines.CoroutineContext): z0_2 = throw UnsupportedOperationException("stand-in")

    /** r(scope, context, block, mask) = scope.launch(context, block = block) in compiled form; a null context is the default. */
    @JvmStatic
    fun r(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
