package q8

/** q8.Unit = kotlin.Unit, as c2/ActivationCoroutine.kt names it. */
typealias Unit = kotlin.Unit
