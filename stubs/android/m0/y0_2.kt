package m0

/** m0.y0_2 = androidx.compose.runtime.MutableState. */
typealias y0_2<T> = androidx.compose.runtime.MutableState<T>
