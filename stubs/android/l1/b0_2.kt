package l1

import androidx.compose.ui.graphics.PathFillType

/** l1.b0_2.a = the default fill type of vector paths. */
object b0_2 {
    val a = PathFillType.NonZero
}
