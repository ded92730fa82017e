package na

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import shim.composeValue

/** The UI's string and icon helpers: string(id, composer) = stringResource(id), playIcon = the play icon. */
object StringResources {
    @JvmStatic fun playIcon(): ImageVector = Icons.Filled.PlayArrow

    @JvmStatic fun string(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }
}
