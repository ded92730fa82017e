package o1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** o1.c_2.c(offset, size) = Compose's Rect(offset, size), both given as packed longs (two float bits each). */
object c_2 {
    fun c(offset: Long, size: Long): Rect =
        Rect(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())))
}
