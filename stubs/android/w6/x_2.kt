package w6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.ui.graphics.vector.ImageVector

/** w6.x_2: material icons, v = Icons.Filled.Flag (report a problem). */
object x_2 {
    @JvmStatic fun v(): ImageVector = Icons.Filled.Flag

    /** r(weight, style) in app/media/codec/PlatformHelper.kt: the android.graphics.Typeface style of a weight (bold from 600) and style (1 italic). */
    @JvmStatic fun r(weight: androidx.compose.ui.text.font.FontWeight, style: Int): Int {
        val bold = weight >= androidx.compose.ui.text.font.FontWeight.W600
        return if (bold && style == 1) android.graphics.Typeface.BOLD_ITALIC else if (bold) android.graphics.Typeface.BOLD
            else if (style == 1) android.graphics.Typeface.ITALIC else android.graphics.Typeface.NORMAL
    }

    /** i(scope, detector, continuation): the drag detection c2/ActivationCoroutine.kt (variant 4) awaits (stand-in, no job runs it). */
    @JvmStatic fun i(scope: Any?, detector: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        throw UnsupportedOperationException("stand-in")
}
