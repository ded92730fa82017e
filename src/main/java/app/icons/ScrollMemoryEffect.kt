/*
 * While stage is above zero, suspends and feeds each change of the grid's first visible item index
 * and offset, as a pair, to a ScrollMemoryCollector for key; otherwise returns at once.
 */
package app.icons

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import app.cartv.tv.data.ScrollMemory

suspend fun ScrollMemoryEffect(
    stage: Int,
    gridState: LazyGridState,
    scrollOffsetState: MutableIntState,
    scrollMemory: ScrollMemory,
    key: String?,
) {

    if (stage > 0) {
        snapshotFlow { gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset }
            .collect(ScrollMemoryCollector(scrollMemory, key))
    }
}
