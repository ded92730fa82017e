package w

/** w.b_2 = androidx.compose.foundation.lazy.LazyItemScope. */
typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
