package x1

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback

/** x1.h1_2 = the ui's composition locals: f = LocalDensity, j = LocalHapticFeedback (read with m0.p_2.k). */
object h1_2 {
    @JvmField val f = LocalDensity

    @JvmField val j = LocalHapticFeedback
}
