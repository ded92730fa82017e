/*
 * Builds the channel screen as a composable lambda that takes the caller's Modifier. A header row
 * with mode selector and actions is always drawn. Under it, the support group gets a panel filling
 * the rest; every other group gets a top bar, optional group chips and a channel area. That area
 * shows the grid or an empty-list message, plus a floating play button in favorites-only expanded
 * mode. Click and action handlers are built through remember, so they are rebuilt only when their
 * keys change.
 */
package app.icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.cartv.tv.R
import app.cartv.tv.data.Channel
import app.cartv.tv.data.FilterOut
import app.cartv.tv.data.Repo

/**
 * Calling this draws nothing; the returned lambda draws. Reading query, filterOut and appliedQuery
 * inside that lambda makes it recompose when they change, while the plain parameters stay fixed
 * for that lambda.
 */
fun ChannelListContent(
    groupId: String,
    repo: Repo,
    expanded: Boolean,
    favoritesOnly: Boolean,
    onChannelClick: (PlayRequest) -> Unit,
    channels: List<Channel>,
    groups: ArrayList<String>,
    favorites: Set<String>,
    onChannelAction: (String) -> Unit,
    onModeChange: (String) -> Unit,
    onMenu: () -> Unit,
    query: MutableState<String>,
    filterOut: MutableState<FilterOut>,
    appliedQuery: State<String>,
    focusedChannel: MutableState<Channel?>
): @Composable (Modifier) -> Unit = { m ->
    Column(m) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            ModeSelector("tv", onModeChange)
            // The weighted spacer takes all spare width, pushing the header actions and offline
            // badge to the right end.
            Spacer(Modifier.weight(1f))
            HeaderActions(repo, onMenu)
            OfflineBadge(repo)
        }
        // Reserved group ids start with a NUL character.
        if (groupId == "\u0000support") {
            SupportPanel(repo, Modifier.weight(1f))
        } else {
            // TopBar gets the live query with a setter writing edits back into query, and the
            // applied query separately, so the two can differ while typing.
            TopBar(
                repo,
                query.value,
                { query.value = it },
                filterOut.value.last,
                expanded,
                appliedQuery.value,
                favoritesOnly,
                remember(onChannelClick, channels) { ChannelSelectAction(onChannelClick, channels, 0) }
            )
            // Chips show only in favorites-only mode and never for the reserved fav group.
            if (favoritesOnly && groupId != "\u0000fav") {
                GroupChips(
                    groups,
                    groupId,
                    remember(channels, favorites, onChannelClick, onChannelAction, repo) {
                        GroupSelectAction(channels, onChannelClick, onChannelAction, repo, favorites)
                    }
                )
            }
            // This weighted box takes the height left under the bar and chips, shared by the grid
            // and the button.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                if (channels.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // A total of zero gives the no-channels title and hint; any other
                            // total, with an empty list, gives only the empty-group line.
                            if (filterOut.value.total == 0) {
                                Text(
                                    stringResource(R.string.no_channels),
                                    style = MaterialTheme.typography.titleMedium
                                )
                                Text(
                                    stringResource(R.string.no_channels_hint),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            } else {
                                Text(
                                    stringResource(R.string.empty_group),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                } else {
                    // The key joins group, applied query and live query with '|', e.g. news, bbc
                    // and bb give news|bbc|bb, so it changes when any part does. The test that
                    // shows the button picks 64.dp over 0.dp.
                    ChannelGrid(
                        channels,
                        favorites,
                        repo,
                        "$groupId|${appliedQuery.value}|${query.value}",
                        favoritesOnly,
                        if (favoritesOnly && expanded) 64.dp else 0.dp,
                        { focusedChannel.value = it },
                        remember(onChannelClick, channels) { ChannelSelectAction(onChannelClick, channels, 1) }
                    )
                }
                // Drawn after the grid in the same Box, the button sits on top of it at the
                // bottom-right corner.
                if (favoritesOnly && expanded) {
                    FloatingActionButton(
                        onClick = remember(channels, favorites, onChannelClick, onChannelAction, repo) {
                            FabClickAction(channels, onChannelClick, onChannelAction, repo, favorites)
                        },
                        modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp)
                    ) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null)
                    }
                }
            }
        }
    }
}
