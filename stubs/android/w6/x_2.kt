package w6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** w6.x_2: material icons, v = Icons.Filled.Warning. */
object x_2 {
    fun v(): ImageVector = Icons.Filled.Warning
}
