package ui

/** ui.Modifier = androidx.compose.ui.Modifier. */
typealias Modifier = androidx.compose.ui.Modifier
