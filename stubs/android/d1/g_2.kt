package d1

/** d1.g_2 = androidx.compose.ui.focus.FocusManager. */
typealias g_2 = androidx.compose.ui.focus.FocusManager
