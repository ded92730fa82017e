package j0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import shim.ComposeCalls

/** j0.j1_2.b = material3 Icon(ImageVector) in compiled form (..., tint as packed long, composer, changed, defaultMask). */
object j1_2 {
    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, mask: Int,
    ) = ComposeCalls.icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
