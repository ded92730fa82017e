package m0

/** m0.b1_2 = androidx.compose.runtime.MutableLongState (the position seekRelative moves). */
typealias b1_2 = androidx.compose.runtime.MutableLongState

fun b1_2.j(): Long = longValue
