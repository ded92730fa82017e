package w6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.ui.graphics.vector.ImageVector

/** w6.x_2: material icons, v = Icons.Filled.Flag (report a problem). */
object x_2 {
    @JvmStatic fun v(): ImageVector = Icons.Filled.Flag
}
