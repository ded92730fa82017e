package m0

/** m0.c1_2 = androidx.compose.runtime.MutableIntState; j() = intValue. */
typealias c1_2 = androidx.compose.runtime.MutableIntState

fun c1_2.j(): Int = intValue

/** k(value) = intValue = value (c2/ActivationCoroutine.kt). */
fun c1_2.k(value: Int) { intValue = value }
