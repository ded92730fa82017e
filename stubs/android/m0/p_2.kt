package m0

/** m0.p_2 = androidx.compose.runtime.Composer. */
typealias p_2 = androidx.compose.runtime.Composer

fun p_2.B(): Boolean = skipping

fun p_2.P() = skipToGroupEnd()
