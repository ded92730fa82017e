package app.icons

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.cartv.tv.data.Channel

/** ChannelGrid's item: the ChannelItemLambda of the other arguments, for itemIndex. */
@Composable
fun LazyGridItemScope.ChannelGridItem(
    itemIndex: Int,
    channels: List<Channel>,
    selectedIds: Set<String>,
    index: Int,
    count: Int,
    isEnabled: Boolean,
    onClick: (Channel) -> Unit,
    onLongClick: (Channel) -> Unit,
    focusedId: String,
    focusRequester: FocusRequester,
    hiddenIds: State<Set<String>>,
    selectedId: MutableState<String?>,
) = with(ChannelItemLambda(channels, selectedIds, index, count, isEnabled, onClick, onLongClick, focusedId, focusRequester, hiddenIds, selectedId)) {
    this@ChannelGridItem.invoke(itemIndex)
}
