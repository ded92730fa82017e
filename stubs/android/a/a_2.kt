package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** a.a_2: material icons, u = Icons.AutoMirrored.Filled.ArrowBack. */
object a_2 {
    fun u(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
