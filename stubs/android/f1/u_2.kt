package f1

import androidx.compose.ui.graphics.Color

/** f1.u_2: Color constants as packed longs, b = Black, c = White. */
object u_2 {
    val b: Long = Color.Black.value.toLong()
    val c: Long = Color.White.value.toLong()
}
