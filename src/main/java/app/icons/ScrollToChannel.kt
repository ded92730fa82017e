/*
 * Brings the channel whose id equals channelId into view and focus. It widens cache to cover the
 * channel's index and suspends until IndexReached accepts the grid index source. It scrolls only
 * if the item is not visible, then waits one frame before requesting focus.
 */
package app.icons

import app.cartv.tv.data.Channel
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ScrollToChannel(
    private val channelId: String?,
    private val channels: List<Channel>,
    private val state: LazyGridState,
    private val cache: MutableIntState,
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var index = -1
        if (channelId != null) {
            index = channels.indexOfFirst { it.id == channelId }
        }
        // A null channelId, or an id not found in channels, leaves index at -1 and returns here
        // without changing cache or focus.
        if (index < 0) {
            return
        }
        // Grow the loaded window in steps of 120 until it contains the target channel.
        if (index >= cache.intValue) {
            // Example: index 250 with cache at 120 gives (2 + 1) * 120 = 360.
            cache.intValue = (index / 120 + 1) * 120
        }
        snapshotFlow(GridIndexSource(state, 0)).first(IndexReached(index, null))
        if (state.layoutInfo.visibleItemsInfo.none { it.index == index }) {
            state.scrollToItem(index)
        }
        withFrameNanos { }
        runCatching { focusRequester.requestFocus() }
    }
}
