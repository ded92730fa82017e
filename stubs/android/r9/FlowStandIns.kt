// kotlinx.coroutines.flow as c2/ActivationCoroutine.kt (variants 2, 7-9, stateIn's sharing) uses it; stand-ins (not the
// library's code, no job runs them): f_2 a Flow (b collects), f0_2 a MutableStateFlow (i compareAndSet, g its subscription count), w_2 the flow
// operators (a NO_VALUE, d distinctUntilChanged, f first), b0_2 / j_2 / o_2 the compiled lambdas of stateIn's sharing.
package r9

private fun standIn(): Nothing = throw UnsupportedOperationException("stand-in")

interface f_2 { fun b(collector: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? }

interface f0_2 : f_2 {
    fun i(expect: Any?, update: Any?): Boolean
    fun g(): f_2
}

object w_2 {
    val a: Any get() = standIn()
    fun d(flow: Any?): Any? = standIn()
    fun f(flow: Any?, predicate: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = standIn()
}

class b0_2(started: kotlinx.coroutines.flow.SharingStarted, continuation: Any?) { init { standIn() } }
class j_2(transform: Any?, continuation: Any?) { init { standIn() } }
class o_2(arity: Int, continuation: Any?) { init { standIn() } }
