package app.icons

import androidx.compose.foundation.border
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Outlines the element in shape while it holds focus, so a D-pad user sees where they are. Put it
 * before the clickable whose focus it shows.
 */
fun Modifier.focusBorder(shape: Shape): Modifier = this.composed {
    var focused by remember { mutableStateOf(false) }
    Modifier
        .onFocusChanged { focused = it.isFocused }
        .border(3.dp, if (focused) MaterialTheme.colorScheme.onSurface else Color.Transparent, shape)
}

/** The icon of a built-in entry (keys starting with \u0000); playlist groups and genres get a TV. */
fun iconForKey(key: String): ImageVector = when (key) {
    "\u0000random" -> Icons.Filled.Shuffle
    "\u0000movies" -> Icons.Filled.Movie
    "\u0000support" -> Icons.Filled.SupportAgent
    "\u0000all" -> Icons.Filled.Home
    "\u0000fav" -> Icons.Filled.Favorite
    "\u0000dead" -> Icons.Filled.ErrorOutline
    else -> Icons.Filled.Tv
}
