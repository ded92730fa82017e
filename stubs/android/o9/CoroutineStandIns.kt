// Stand-ins for kotlinx.coroutines internals that c2/ActivationCoroutine.kt names: z0_2 a Job (c cancels, d joins), b0_2 the
// builders (g coroutineScope, h delay, l the job of a context); not the library's code, no job runs them.
package o9

abstract class z0_2 {
    abstract fun c(cause: Any?)
    abstract fun d(continuation: kotlin.coroutines.Continuation<*>): Any?
}

object b0_2 {
    fun g(block: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
    fun h(millis: Long, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
    fun l(context: kotlin.coroutines.CoroutineContext): z0_2 = throw UnsupportedOperationException("stand-in")
}
