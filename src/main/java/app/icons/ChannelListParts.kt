package app.icons

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo

// The pieces ChannelListContent (a second layout of the TV home) calls, built on GroupBar's home.

/** A channel's action in ChannelListContent: ChannelIdsHandler for the channel's id. */
class ChannelSelectAction(callback: (PlayRequest) -> Unit, channels: List<Channel>, kind: Int) : (Channel) -> Unit {
    private val ids = ChannelIdsHandler(callback, channels, kind)

    override fun invoke(channel: Channel) = ids(channel.id)
}

/** A group chip's click: onGroupSelected for its key. */
class GroupSelectAction(
    private val channels: List<Channel>,
    private val onPlay: (PlayRequest) -> Unit,
    private val onGroup: (String) -> Unit,
    private val repo: Repo,
    private val dead: Set<String>,
) : (String) -> Unit {
    override fun invoke(key: String) = onGroupSelected(channels, onPlay, onGroup, repo, dead, key)
}

/** The play button: onGroupSelected's random channel. */
class FabClickAction(
    private val channels: List<Channel>,
    private val onPlay: (PlayRequest) -> Unit,
    private val onGroup: (String) -> Unit,
    private val repo: Repo,
    private val dead: Set<String>,
) : () -> Unit {
    override fun invoke() = onGroupSelected(channels, onPlay, onGroup, repo, dead, "\u0000random")
}

/** The groups as ChipRow chips, each labelled with its name. */
@Composable
fun GroupChips(groups: ArrayList<String>, selected: String, onSelect: (String) -> Unit) =
    ChipRow(ArrayList(groups.map { it to it }), selected) { onSelect(it); true }

/** The header's actions: refresh the channels, open the menu. */
@Composable
fun HeaderActions(repo: Repo, onMenu: () -> Unit) = Row {
    IconButton(onClick = { repo.refresh() }) { Icon(Icons.Filled.Refresh, contentDescription = null) }
    IconButton(onClick = onMenu) { Icon(Icons.Filled.Menu, contentDescription = null) }
}

/** ChannelGrid with its bottom inset as a Dp. */
@Composable
fun ChannelGrid(
    channels: List<Channel>,
    dimmedIds: Set<String>,
    repo: Repo,
    group: String,
    compact: Boolean,
    fit: Dp,
    onItemClick: (Channel) -> Unit,
    onItemLongClick: (Channel) -> Unit,
) = ChannelGrid(channels, dimmedIds, repo, group, compact, fit.value, onItemClick, onItemLongClick)
