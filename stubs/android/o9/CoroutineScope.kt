package o9

/** o9.CoroutineScope = kotlinx.coroutines.CoroutineScope, as c2/ActivationCoroutine.kt names it. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
