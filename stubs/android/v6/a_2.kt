package v6

import androidx.compose.ui.graphics.vector.ImageVector

/** v6.a_2.b: the cached "Filled.Refresh" vector of the material icons (built on first use). */
object a_2 {
    @JvmField
    var b: ImageVector? = null
}
