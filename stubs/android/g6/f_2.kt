package g6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** g6.f_2: material icons, A = Icons.Filled.Star, w = Icons.Filled.Close. */
object f_2 {
    fun A(): ImageVector = Icons.Filled.Star

    fun w(): ImageVector = Icons.Filled.Close
}
