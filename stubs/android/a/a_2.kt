package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector

// a.a_2 in ChannelCardContent: material icon getters (x = Icons.AutoMirrored.Filled.List, the streams row).
object a_2 {
    @JvmStatic fun x(): ImageVector = Icons.AutoMirrored.Filled.List
}
