package pills

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** pills.PillIcons: material icons, cancelIcon = Icons.Filled.Close. */
object PillIcons {
    fun cancelIcon(): ImageVector = Icons.Filled.Close
}
