package x1

/** x1.i1_2 = androidx.compose.ui.platform.SoftwareKeyboardController; a() = hide(). */
typealias i1_2 = androidx.compose.ui.platform.SoftwareKeyboardController

fun i1_2.a() = hide()
