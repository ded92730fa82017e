package x6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** x6.s_2 in the UI: r = Icons.Filled.Search, t(n) = n.sp. */
object s_2 {
    fun r(): ImageVector = Icons.Filled.Search

    fun t(n: Int): TextUnit = n.sp

    /** t for the Java UI files, boxed (a TextUnit is a long on the JVM, which Java would pass as a Long). */
    @JvmStatic @JvmName("t") fun tBoxed(n: Int): Any = n.sp
}
