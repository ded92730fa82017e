package f1

/** f1.i0_2 = androidx.compose.ui.graphics.Outline. */
typealias i0_2 = androidx.compose.ui.graphics.Outline
