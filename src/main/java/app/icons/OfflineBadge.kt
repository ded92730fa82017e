package app.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cartv.tv.R
import app.cartv.tv.data.Repo

// Moved here from ChannelScreensKt.kt: the root and every screen header show it.
@Composable
fun OfflineBadge(
    repo: Repo,
) {
    val serverOk by repo.serverOk.collectAsState()
    // The icon is shown only while the server is not reachable.
    if (!serverOk) {
        Icon(
            Icons.Filled.Warning,
            contentDescription = stringResource(R.string.offline_icon),
            modifier = Modifier.size(18.dp).alpha(0.45f),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
