package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector

/** a.a_2: material icons, u = Icons.AutoMirrored.Filled.ArrowBack, x = Icons.AutoMirrored.Filled.List. */
object a_2 {
    @JvmStatic fun u(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic fun x(): ImageVector = Icons.AutoMirrored.Filled.List

    /** a(enabled, onBack, composer, changed, mask) = activity-compose's BackHandler; mask bit 0: enabled by default. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        shim.composeWith(composer) {
            androidx.activity.compose.BackHandler(mask and 1 != 0 || enabled) { onBack.invoke() }
        }
}
