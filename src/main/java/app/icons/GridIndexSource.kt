package app.icons

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * The channel grid's index that the scroll jobs watch through snapshotFlow: kind 0 the number of
 * items the grid holds (ScrollToChannel waits until its target is among them), kind 1 the last
 * visible index (ScrollRestoreJob grows the loaded window near it).
 */
class GridIndexSource(private val state: LazyGridState, private val kind: Int) : () -> Int {
    override fun invoke(): Int =
        if (kind == 0) state.layoutInfo.totalItemsCount
        else state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
}

/** ScrollToChannel's wait on GridIndexSource kind 0: true once the grid holds more items than index. */
class IndexReached(private val index: Int, @Suppress("UNUSED_PARAMETER") unused: Any?) : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int): Boolean = count > index
}
