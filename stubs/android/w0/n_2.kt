// Stand-in for Compose's snapshot globals that callbacks/CallbackAdapter.kt's updateRegistry reads (b the lock, g the apply
// observers); not the library's code, no job runs it.
package w0

object n_2 {
    val b: Any get() = throw UnsupportedOperationException("stand-in")
    var g: Any?
        get() = throw UnsupportedOperationException("stand-in")
        set(value) = throw UnsupportedOperationException("stand-in")
}
