// Stand-ins for kotlinx.coroutines' Mutex internals that app/icons/DaysLeftLambda.kt (kinds 6-8, a lock waiter's cancellation)
// names: MutexImpl (owner its owner field updater, unlock), LockWaiter a waiter, CancellableWaiter a cancellable waiter
// (cancel); not the library's code, no job runs them.
package coroutinestubs

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class MutexImpl {
    abstract fun unlock(owner: Any?)

    companion object {
        val owner: AtomicReferenceFieldUpdater<MutexImpl, Any?> get() = throw UnsupportedOperationException("stand-in")
    }
}

abstract class LockWaiter
abstract class CancellableWaiter { abstract fun cancel() }
