package m1

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** m1.b_2 = androidx.compose.ui.hapticfeedback.HapticFeedback; a(type) = performHapticFeedback (0 = LongPress). */
typealias b_2 = androidx.compose.ui.hapticfeedback.HapticFeedback

fun b_2.a(type: Int) = performHapticFeedback(HapticFeedbackType(type))
