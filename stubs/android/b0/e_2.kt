package b0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** b0.e_2 = the foundation's shapes: a = CircleShape, a(radius) = RoundedCornerShape(radius.dp). */
object e_2 {
    @JvmField val a: Shape = CircleShape

    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
