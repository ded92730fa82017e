package m0

/** m0.d_2: the runtime's updateChangedFlags (X), which hands the changed flags on. */
object d_2 {
    @JvmStatic fun X(flags: Int): Int = flags

    /** e(block, key, composer) = LaunchedEffect(key, block): block is a suspend lambda (CoroutineScope) once compiled. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(block: Function2<*, *, *>, key: Any?, composer: p_2) = shim.composeWith(composer) {
        androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** T(setter, value, composer) = Updater.set: sets value on the current node when it is new or changed. */
    @JvmStatic
    fun T(setter: (Any?, Any?) -> Unit, value: Any?, composer: p_2) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<Any?, Any?>(value, setter)
        }
    }

    /** L(value, policy) in app/ui/state/IntStateHolder.java: a stand-in for the runtime's state constructor (no job runs it). */
    @JvmStatic fun L(value: Any?, policy: s0_2): f1_2 = throw UnsupportedOperationException("stand-in")

    /** U(block) = snapshotFlow, G(context) = its monotonic frame clock (c2/ActivationCoroutine.kt, variant 7; stand-ins, no job runs them). */
    @JvmStatic fun U(block: Any?): Any? = throw UnsupportedOperationException("stand-in")

    @JvmStatic fun G(context: kotlin.coroutines.CoroutineContext): androidx.compose.runtime.MonotonicFrameClock =
        throw UnsupportedOperationException("stand-in")
}
