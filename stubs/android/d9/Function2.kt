package d9

/** d9.Function2 = kotlin.Function2, as c2/ActivationCoroutine.kt names it. */
typealias Function2<P1, P2, R> = kotlin.Function2<P1, P2, R>
