package m0

/** m0.c1_2 = androidx.compose.runtime.MutableIntState; j() = intValue. */
typealias c1_2 = androidx.compose.runtime.MutableIntState

fun c1_2.j(): Int = intValue
