package f1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** f1.q0_2(colour) = SolidColor (the colour as a packed long). */
fun q0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
