package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import shim.ComposeCalls

/** material.IconComposable.Icon = material3 Icon(ImageVector) in compiled form (as j0.j1_2.b). */
object IconComposable {
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, mask: Int,
    ) = ComposeCalls.icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
