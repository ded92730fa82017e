package f1

import androidx.compose.ui.graphics.Color

/** f1.u_2: Color constants as packed longs, b = Black, c = White; c(alpha, color) = copy(alpha). */
object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()

    /** c(alpha, color) = the packed colour with that alpha (Color.copy(alpha)). */
    @JvmStatic fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** d(a, b) = the equality of two packed colours. */
    @JvmStatic fun d(a: Long, b: Long): Boolean = a == b
}
