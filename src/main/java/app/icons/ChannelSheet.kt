package app.icons

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Stream

// The channel sheet (long OK press on a channel). onPlay gets the stream picked on the sheet (null: any).

@Composable
fun ChannelDetailDialog(
    repo: Repo,
    channel: Channel,
    onDismiss: () -> Unit,
    onPlay: (Stream?) -> Unit
) {
    // Screens narrower than 600dp use the compact layout.
    val compact = LocalConfiguration.current.screenWidthDp < 600
    val wide = !compact
    val context = LocalContext.current
    val isFav = repo.favorites.collectAsState().value.contains(channel.id)
    // Remembered for the life of the dialog, so it opens on the main page each time it is shown.
    val page = remember { mutableStateOf(SheetPage.MAIN) }

    // Platform default width is turned off so the content sets its own width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        ChannelDetailContent(onDismiss, compact, isFav, wide, repo, channel, onPlay, page, context)
    }
}


/** The sheet's pages: the actions, the stream list, the report reasons, the details. */
enum class SheetPage { MAIN, STREAMS, REPORT, DETAILS }

/** The sheet in its card: ChannelCardContent; onPlay gets the stream picked (null: any). */
@Composable
fun ChannelDetailContent(
    onDismiss: () -> Unit,
    compact: Boolean,
    isFav: Boolean,
    wide: Boolean,
    repo: Repo,
    channel: Channel,
    onPlay: (Stream?) -> Unit,
    page: MutableState<SheetPage>,
    context: Context,
) {
    Surface(
        Modifier.widthIn(max = if (wide) 520.dp else 440.dp).padding(16.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        ChannelCardContent(isFav, compact, repo, channel, onDismiss, onPlay, page, context)()
    }
}

/** One row of the sheet: icon and label, larger in the compact layout; color tints the icon. */
@Composable
fun SheetItem(
    icon: ImageVector,
    label: String,
    compact: Boolean,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = if (compact) 64.dp else 52.dp).focusBorder(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            icon, contentDescription = null, modifier = Modifier.size(if (compact) 28.dp else 24.dp),
            tint = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color,
        )
        Text(label, fontSize = if (compact) 20.sp else 17.sp)
    }
}
