// Stand-ins for Compose animation internals that c2/ActivationCoroutine.kt (variants 6, 7) names: c_2 Animatable (e its target
// state, d() its value, c its animateTo with defaults), j_2 AnimationSpec, g0_2 the frame handler, f0_2 a compiled predicate;
// not the library's code, no job runs them.
package p

abstract class c_2 {
    abstract val e: androidx.compose.runtime.State<Any?>
    abstract fun d(): Any?

    companion object {
        fun c(animatable: c_2, target: Any?, spec: j_2, velocity: Any?, continuation: kotlin.coroutines.Continuation<*>, mask: Int): Any? =
            throw UnsupportedOperationException("stand-in")
    }
}

abstract class j_2
abstract class g0_2

class f0_2(arity: Int, continuation: Any?) { init { throw UnsupportedOperationException("stand-in") } }
