package f1

import androidx.compose.ui.graphics.Color

/** f1.p_2.d(argb) = Color(argb), as a packed long. */
object p_2 {
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
