/*
 * Fills a lazy grid with channel cells. An instance is the grid's content lambda, and every cell
 * is drawn by ChannelGridItem with the same captured arguments plus its index.
 */
package app.icons

import app.cartv.tv.data.Channel
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

class ChannelGridItems(
    private val count: Int,
    private val channels: List<Channel>,
    private val favoriteIds: Set<String>,
    private val logoWidth: Int,
    private val logoHeight: Int,
    private val compact: Boolean,
    private val onClick: (Channel) -> Unit,
    private val onLongClick: (Channel) -> Unit,
    private val focusedId: String,
    private val focusRequester: FocusRequester,
    private val hiddenIds: State<Set<String>>,
    private val playingId: MutableState<String?>,
) : (LazyGridScope) -> Unit {
    /**
     * count is taken as given, and keys index channels, so count must not exceed channels.size.
     */
    override fun invoke(scope: LazyGridScope) {
        // Keys are channel ids, so a cell keeps its state when the list reorders, and ids must be
        // distinct because Compose rejects duplicate keys.
        scope.items(
            count = count,
            key = { channels[it].id },
            contentType = { "channel" },
        ) { index ->
            ChannelGridItem(
                index,
                channels,
                favoriteIds,
                logoWidth,
                logoHeight,
                compact,
                onClick,
                onLongClick,
                focusedId,
                focusRequester,
                hiddenIds,
                playingId,
            )
        }
    }
}
