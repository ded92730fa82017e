package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.ui.graphics.vector.ImageVector

/** android.support.v4.media.session.c_2: material icons, M = Icons.Filled.SkipNext. */
object c_2 {
    fun M(): ImageVector = Icons.Filled.SkipNext

    /** b(...) = LazyColumn and c(...) = LazyRow in compiled form (PlayerScreenKt.2.kt's EpisodeDetails); content is a LazyListScope lambda. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: Any?,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical, horizontalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = shim.composeWith(composer) {
        androidx.compose.foundation.lazy.LazyColumn(modifier ?: androidx.compose.ui.Modifier, verticalArrangement = verticalArrangement) {
            (content as (androidx.compose.foundation.lazy.LazyListScope) -> Unit)(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(
        modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: Any?,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, verticalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = shim.composeWith(composer) {
        androidx.compose.foundation.lazy.LazyRow(modifier ?: androidx.compose.ui.Modifier, horizontalArrangement = horizontalArrangement) {
            (content as (androidx.compose.foundation.lazy.LazyListScope) -> Unit)(this)
        }
    }
}
