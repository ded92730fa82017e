package composestubs

/**
 * Stand-in for the Compose runtime's snapshot globals (private to androidx.compose.runtime.snapshots): the lock and the
 * apply observers that callbacks/CallbackAdapter.kt's updateRegistry replaces. Not the library's code, no job runs it.
 */
object Snapshots {
    val lock: Any get() = throw UnsupportedOperationException("stand-in")
    var applyObservers: Any?
        get() = throw UnsupportedOperationException("stand-in")
        set(value) = throw UnsupportedOperationException("stand-in")
}
