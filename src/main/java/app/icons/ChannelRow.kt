/*
 * Draws one clickable row with an icon and a label, where the selected flag enlarges every part:
 * minimum height 64 dp instead of 52, icon 28 dp instead of 24, and text 20 sp instead of 17. The
 * optional color tints only the icon. The label always uses the theme's onPrimary color. The row
 * keeps no state, so selection and clicks come entirely from the caller.
 */
package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.cartv.tv.R
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import java.util.Locale
import kotlinx.coroutines.delay

fun Modifier.paddedContent(): Modifier = composed { this }


/**
 * Color.Unspecified is the default and means no override. Any other color replaces the icon tint
 * only.
 */
@Composable
fun ChannelRow(
    icon: Painter,
    label: String,
    selected: Boolean,
    color: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    // The whole row, including its horizontal padding, is the click target, because clickable
    // comes before padding in the chain. heightIn sets only a minimum, so wrapped label text can
    // make the row taller.
    Row(
        clipToShape(Modifier.fillMaxWidth().heightIn(min = if (selected) 64.dp else 52.dp), RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services read only the label text.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(if (selected) 28.dp else 24.dp),
            tint = if (color == Color.Unspecified) MaterialTheme.colorScheme.onPrimary else color
        )
        // The label has no maxLines, so a long label wraps rather than being cut off.
        Text(label, color = MaterialTheme.colorScheme.onPrimary, fontSize = if (selected) 20.sp else 17.sp)
    }
}

