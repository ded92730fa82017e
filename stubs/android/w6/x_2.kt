package w6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.ui.graphics.vector.ImageVector

// w6.x_2 in ChannelCardContent: material icon getters (v = Icons.Filled.Flag, the report rows).
object x_2 {
    @JvmStatic fun v(): ImageVector = Icons.Filled.Flag
}
