package m0

/** m0.MutableState = androidx.compose.runtime.MutableState, as c2/ActivationCoroutine.kt names it. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
