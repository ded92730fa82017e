package f1

import androidx.compose.ui.graphics.Color

/** f1.p_2.d(argb) = Color(argb), as a packed long. */
object p_2 {
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    /** c(argb) = Color(argb as Int), as a packed long. */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** a = RectangleShape (PlayerScreenKt.2.kt's backdrop). */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
