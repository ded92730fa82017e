package app.icons

import app.cartv.tv.data.Channel
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

class ChannelGrid(
    private val count: Int,
    private val channels: List<Channel>,
    private val markedIds: Set<String>,
    private val gridFlag: Int,
    private val loading: Int,
    private val stride: Boolean,
    private val onClick: (Channel) -> Unit,
    private val onLongClick: (Channel) -> Unit,
    private val selectedId: String,
    private val focusRequester: FocusRequester,
    private val screen: State<Set<String>>,
    private val detail: MutableState<String?>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(
            count = count,
            key = { channels[it].id },
            contentType = { "channel" },
        ) { index ->
            ChannelGridItem(
                index,
                channels,
                markedIds,
                gridFlag,
                loading,
                stride,
                onClick,
                onLongClick,
                selectedId,
                focusRequester,
                screen,
                detail,
            )
        }
    }
}
