package y0

/** y0.q_2 = androidx.compose.ui.Modifier. */
typealias q_2 = androidx.compose.ui.Modifier
