package l1

/** l1.e_2 = androidx.compose.ui.graphics.vector.ImageVector. */
typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
