package f1

/** f1.g0_2 = androidx.compose.ui.graphics.Outline.Rectangle. */
typealias g0_2 = androidx.compose.ui.graphics.Outline.Rectangle
