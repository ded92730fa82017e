package graphics

import androidx.compose.ui.graphics.Color

/** graphics.ColorKt.color(argb) = Color(argb), as a packed long. */
object ColorKt {
    fun color(argb: Long): Long = Color(argb).value.toLong()
}
