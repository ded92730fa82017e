/*
 * Shows the update prompt from the updater's state: a status panel during a download, otherwise a
 * button handing control to the updater, then a dialog for the same update. Postponing stores a
 * timestamp locally and on the updater, and the dialog stays skipped for four hours after it.
 */
@file:JvmName("UpdateDialogs")

package app.icons

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cartv.tv.R
import app.cartv.tv.data.Repo
import app.cartv.tv.data.UpdateState

@Composable
fun showUpdateDialog(repo: Repo, modifier: Modifier = Modifier) {
    val state by repo.updater.state.collectAsState()
    val context = LocalContext.current
    val downloads = state as? UpdateState.InDownloads
    // Only these two states carry update info; any other state returns here before anything is
    // drawn.
    val info = (state as? UpdateState.NeedsUser)?.info ?: downloads?.info ?: return
    if (downloads != null) {
        Surface(
            modifier = modifier.padding(12.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.primaryContainer,
        ) {
            Text(describeDownload(downloads), Modifier.padding(12.dp))
        }
    } else {
        Button(remember(repo, context) { { repo.updater.userAction(context) } }, modifier.padding(12.dp)) {
            Text(stringResource(R.string.update_downloads))
        }
    }
    // Seeded once from the updater's stored value; later writes this local copy, so a postponement
    // takes effect on the next recomposition.
    var laterAt by remember { mutableLongStateOf(repo.updater.dialogLaterAt) }
    // The dialog stays hidden for four hours after the user postponed it.
    if (laterAt != 0L && System.currentTimeMillis() - laterAt < 14_400_000L) return
    // Writing laterAt hides the dialog at once, and copying it to the updater keeps the delay when
    // this remembered state is rebuilt. Example: 14_400_000 ms is 4 × 3,600,000, so a postponement
    // three hours ago (10,800,000 ms) still hides the dialog, while zero means never postponed.
    val later = remember(repo) {
        {
            laterAt = System.currentTimeMillis()
            repo.updater.dialogLaterAt = laterAt
        }
    }
    AlertDialog(
        onDismissRequest = later,
        confirmButton = {
            // The user's step (ChannelScreenLambda's update button): Install, or Open file manager on a download
            // (none without one); it postpones first, which keeps the dialog hidden while the update proceeds.
            ChannelScreenLambda(downloads, later, repo, context).invoke(currentComposer, 0)
        },
        dismissButton = { TextButton(later) { Text(stringResource(R.string.update_later)) } },
        title = { Text(info.versionName) },
        text = { downloads?.let { Text(describeDownload(it)) } },
    )
}

@Composable
fun describeDownload(s: UpdateState.InDownloads): String {
    // Picks the message by the download's fileManager flag and formats the download's name into
    // it.
    val resId = if (s.fileManager) R.string.update_manual else R.string.update_manual_any
    return stringResource(resId, s.name)
}
