package pills

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** pills.PillIcons: material icons, cancelIcon = Icons.Filled.Close. */
object PillIcons {
    fun cancelIcon(): ImageVector = Icons.Filled.Close

    /** star = Icons.Filled.Star (ChannelCard's favourite badge). */
    fun star(): ImageVector = Icons.Filled.Star
}
