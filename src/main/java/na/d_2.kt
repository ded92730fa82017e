package na

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import shim.composeValue

/** The UI's string and icon helpers: N(id, composer) = stringResource(id), w = the play icon. */
object d_2 {
    @JvmStatic fun N(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

    @JvmStatic fun w(): ImageVector = Icons.Filled.PlayArrow
}
