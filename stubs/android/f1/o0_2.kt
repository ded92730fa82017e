package f1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * f1.o0_2 = androidx.compose.ui.graphics.Shape as app/media/codec/PlatformHelper.kt implements it: h = createOutline,
 * with the size as its packed long (width and height as float bits).
 */
interface o0_2 : Shape {
    fun h(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        h((size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffff_ffffL), layoutDirection, density)
}
