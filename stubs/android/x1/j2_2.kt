package x1

/** x1.j2_2 = androidx.compose.ui.platform.SoftwareKeyboardController. */
typealias j2_2 = androidx.compose.ui.platform.SoftwareKeyboardController
