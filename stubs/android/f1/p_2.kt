package f1

import androidx.compose.ui.graphics.Color

/** f1.p_2.d(argb) = Color(argb), as a packed long. */
object p_2 {
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    /** c(argb) = Color(argb as Int), as a packed long. */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** u(rect) = IntRect.toAndroidRect (c2/ActivationCoroutine.kt, variant 0). */
    @JvmStatic fun u(rect: androidx.compose.ui.unit.IntRect): android.graphics.Rect = android.graphics.Rect(rect.left, rect.top, rect.right, rect.bottom)

    /** a = RectangleShape (PlayerScreenKt.2.kt's backdrop). */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
