package v8;

/**
 * v8.a_2 stands for kotlin.coroutines.intrinsics.CoroutineSingletons (internal to Kotlin). The Java bodies that
 * use it only keep COROUTINE_SUSPENDED in a local they never read; the runtime's own marker is
 * IntrinsicsKt.getCOROUTINE_SUSPENDED().
 */
public enum a_2 {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
