package o1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** o1.c_2.c(offset, size) = Compose's Rect(offset, size), both given as packed longs (two float bits each). */
object c_2 {
    fun c(offset: Long, size: Long): Rect =
        Rect(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())))

    /** a(...) = LazyVerticalGrid in compiled form (PlayerScreenKt.2.kt's FilterMenu); content is a LazyGridScope lambda. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        columns: androidx.compose.foundation.lazy.grid.GridCells, modifier: androidx.compose.ui.Modifier, state: Any?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, flingBehavior: Any?,
        reverseLayout: Boolean, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = shim.composeWith(composer) {
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns, modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
        ) { (content as (androidx.compose.foundation.lazy.grid.LazyGridScope) -> Unit)(this) }
    }
}
