package m1

/** m1.a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback. */
typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
