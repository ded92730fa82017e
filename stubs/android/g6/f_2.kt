package g6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** g6.f_2: material icons, A = Icons.Filled.Star (favourite), w = Icons.Filled.Close. */
object f_2 {
    @JvmStatic fun A(): ImageVector = Icons.Filled.Star

    @JvmStatic fun w(): ImageVector = Icons.Filled.Close

    /** z = Icons.Filled.Pause. */
    @JvmStatic fun z(): ImageVector = Icons.Filled.Pause

    /** a0(result) = kotlin's throwOnFailure, in the decompiled coroutine bodies. */
    @JvmStatic fun a0(result: Any?) = shim.Results.throwOnFailure(result)

    /** J(array) = the array as a list (PlayerScreenKt.2.kt). */
    @JvmStatic fun J(array: Array<*>): List<*> = array.asList()
}
