package shim

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Haptics for the Java UI files: m1.b_2.a(0) = HapticFeedback.performHapticFeedback(HapticFeedbackType(0)), the long press. */
object ComposeHaptics {
    @JvmStatic
    fun longPress(haptic: HapticFeedback) = haptic.performHapticFeedback(HapticFeedbackType.LongPress)
}
