package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.ui.graphics.vector.ImageVector

/** android.support.v4.media.session.c_2: material icons, M = Icons.Filled.SkipNext. */
object c_2 {
    fun M(): ImageVector = Icons.Filled.SkipNext
}
