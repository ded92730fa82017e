// Stand-ins for kotlinx.coroutines' Mutex internals that app/icons/DaysLeftLambda.kt (kinds 6-8, a lock waiter's cancellation)
// names: c_2 MutexImpl (h_2 its owner field updater, f unlock), b_2 a waiter, h a cancellable waiter (c cancels); not the
// library's code, no job runs them.
package w9

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class c_2 {
    abstract fun f(owner: Any?)

    companion object {
        val h_2: AtomicReferenceFieldUpdater<c_2, Any?> get() = throw UnsupportedOperationException("stand-in")
    }
}

abstract class b_2
abstract class h { abstract fun c() }
