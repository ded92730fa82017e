// Stand-ins for Compose foundation internals that c2/ActivationCoroutine.kt (variants 4, 10) names: j_2 a scrollable node (C its
// pending completion, H / F its running flags, A its mutator mutex), x1_2 / e_2 its scroll logic, z_2 a drag detector built
// from three callbacks, x_2.p its default orientation lock; not the library's code, no job runs them.
package s

abstract class j_2 {
    abstract class Pending {
        abstract fun e()
        abstract fun b(cause: Throwable?)
    }
    abstract class Mutex { abstract fun e(priority: androidx.compose.foundation.MutatePriority, block: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? }

    abstract val C: Pending
    abstract var H: Boolean
    abstract var F: Boolean
    abstract val A: Mutex
}

abstract class x1_2
abstract class e_2

class z_2(onDragStart: Any?, onDragEnd: Any?, onDrag: Any?, lock: Any?, continuation: Any?) {
    init { throw UnsupportedOperationException("stand-in") }
}

object x_2 { val p: Any? get() = throw UnsupportedOperationException("stand-in") }
