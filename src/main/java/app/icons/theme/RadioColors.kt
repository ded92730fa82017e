package app.icons.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Colours and the shape of the list tiles (country rows): a focused tile is light with dark
// text, the current one a lighter card, the others the plain surface.

val CardColor = Color(0xFF2E3440)

val FocusedTileColor = Color(0xFFE8EAF0)

val GhostColor = Color(0x99FFFFFF)

val SurfaceColor = Color(0xFF1C1F26)

val TileShape = RoundedCornerShape(10.dp)

/** The text colour on a tile: dark on the focused (light) tile, white otherwise. */
fun ContentColor(focused: Boolean): Color = if (focused) Color(0xFF101218) else Color.White
