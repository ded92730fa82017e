// Stand-ins for kotlinx.coroutines' channel-flow internals that c2/ActivationCoroutine.kt (variant 9) builds: k_2 a channel flow
// (a fuses a context, capacity and overflow; b collects), t.m the no-op collector; not the library's code, no job runs them.
package s9

class k_2(first: Any?, second: Any?, context: kotlin.coroutines.CoroutineContext, capacity: Int, overflow: kotlinx.coroutines.channels.BufferOverflow) {
    init { throw UnsupportedOperationException("stand-in") }
    fun a(context: kotlin.coroutines.CoroutineContext, capacity: Int, overflow: kotlinx.coroutines.channels.BufferOverflow): k_2 = throw UnsupportedOperationException("stand-in")
    fun b(collector: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
}

object t { val m: Any? get() = throw UnsupportedOperationException("stand-in") }
