package d9

/** d9.Function1 = kotlin.Function1, as c2/ActivationCoroutine.kt names it. */
typealias Function1<P1, R> = kotlin.Function1<P1, R>
