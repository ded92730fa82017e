package e1

/** e1.c_2 = androidx.compose.ui.geometry.Offset. */
typealias c_2 = androidx.compose.ui.geometry.Offset
