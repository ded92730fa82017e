package m0

/** m0.d_2: the runtime's updateChangedFlags (X), which hands the changed flags on. */
object d_2 {
    fun X(flags: Int): Int = flags

    /** L(value, policy) in app/ui/state/IntStateHolder.java: a stand-in for the runtime's state constructor (no job runs it). */
    @JvmStatic fun L(value: Any?, policy: s0_2): f1_2 = throw UnsupportedOperationException("stand-in")
}
