package radio

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Sizes and icons of the list screens: textSize(n) = n.sp, searchIcon = the search icon. */
object RadioList {
    fun searchIcon(): ImageVector = Icons.Filled.Search

    fun textSize(n: Int): TextUnit = n.sp
}
