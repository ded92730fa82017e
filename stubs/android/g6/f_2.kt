package g6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

// g6.f_2 in ChannelCardContent: material icon getters (A = Icons.Filled.Favorite, the favourite row).
object f_2 {
    @JvmStatic fun A(): ImageVector = Icons.Filled.Favorite
}
