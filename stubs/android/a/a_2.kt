package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector

/** a.a_2: material icons, u = Icons.AutoMirrored.Filled.ArrowBack, x = Icons.AutoMirrored.Filled.List. */
object a_2 {
    @JvmStatic fun u(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic fun x(): ImageVector = Icons.AutoMirrored.Filled.List
}
