package na

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

// na.d_2: the app's icon and resource helpers. w = Icons.Filled.PlayArrow (watch, a stream row).
object d_2 {
    @JvmStatic fun w(): ImageVector = Icons.Filled.PlayArrow
}
