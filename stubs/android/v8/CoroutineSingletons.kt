package v8

/** v8.CoroutineSingletons stands for Kotlin's CoroutineSingletons (internal): COROUTINE_SUSPENDED is the runtime's own marker. */
object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
