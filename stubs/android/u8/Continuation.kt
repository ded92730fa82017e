package u8

/** u8.Continuation = kotlin.coroutines.Continuation, as c2/ActivationCoroutine.kt names it. */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
