/*
 * Draws one channel cell of a lazy grid: it builds a ChannelItemLambda from the grid-wide
 * arguments and runs it in this item's scope for itemIndex.
 */
package app.icons

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.cartv.tv.data.Channel

/** ChannelGridItems' item: the ChannelItemLambda of the other arguments, for itemIndex. */
@Composable
fun LazyGridItemScope.ChannelGridItem(
    itemIndex: Int,
    channels: List<Channel>,
    favoriteIds: Set<String>,
    logoWidth: Int,
    logoHeight: Int,
    compact: Boolean,
    onClick: (Channel) -> Unit,
    onLongClick: (Channel) -> Unit,
    focusedId: String,
    focusRequester: FocusRequester,
    hiddenIds: State<Set<String>>,
    playingId: MutableState<String?>,
) = with(ChannelItemLambda(channels, favoriteIds, logoWidth, logoHeight, compact, onClick, onLongClick, focusedId, focusRequester, hiddenIds, playingId)) {
    // With the ChannelItemLambda as receiver, its invoke runs on this grid item scope, passing
    // only the index.
    this@ChannelGridItem.invoke(itemIndex)
}
