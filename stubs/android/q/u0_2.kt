package q

/** q.u0_2 = androidx.compose.foundation.MutatePriority. */
typealias u0_2 = androidx.compose.foundation.MutatePriority
