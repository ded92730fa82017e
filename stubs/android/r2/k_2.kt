package r2

/** r2.k_2 = androidx.compose.ui.unit.LayoutDirection. */
typealias k_2 = androidx.compose.ui.unit.LayoutDirection
