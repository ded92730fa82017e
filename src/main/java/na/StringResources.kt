package na

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** The UI's string and icon helpers under their second name (na.d_2). */
object StringResources {
    fun playIcon(): ImageVector = d_2.w()

    fun string(id: Int, composer: Composer): String = d_2.N(id, composer)
}
