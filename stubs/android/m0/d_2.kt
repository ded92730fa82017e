package m0

/** m0.d_2: the runtime's updateChangedFlags (X), which hands the changed flags on. */
object d_2 {
    @JvmStatic fun X(flags: Int): Int = flags
}
