package x6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** x6.s_2 in the UI: r = Icons.Filled.Search, t(n) = n.sp. */
object s_2 {
    fun r(): ImageVector = Icons.Filled.Search

    fun t(n: Int): TextUnit = n.sp

    /** t as the Java UI files call it: n.sp as the packed long of the TextUnit (unpack turns it back). */
    @JvmStatic @JvmName("t") fun tPacked(n: Int): Long = 0x1_0000_0000L or (n.toFloat().toRawBits().toLong() and 0xffff_ffffL)

    /** A font size as the compiled Text call gets it: a TextUnit, or its packed long (sp or em), else unspecified. */
    fun unpack(size: Any?): TextUnit = when {
        size is TextUnit -> size
        size is Long && size and 0xff_0000_0000L == 0x1_0000_0000L -> Float.fromBits(size.toInt()).sp
        size is Long && size and 0xff_0000_0000L == 0x2_0000_0000L -> Float.fromBits(size.toInt()).em
        else -> TextUnit.Unspecified
    }
}
