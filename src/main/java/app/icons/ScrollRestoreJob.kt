/*
 * Collects snapshotFlow over GridIndexSource(state, 1) into PageCacheCollector, which adds 120 to
 * cache when the emitted index comes within 40 of it and cache is below total.
 */
package app.icons

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class ScrollRestoreJob(
    private val state: LazyGridState,
    private val total: Int,
    private val cache: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(GridIndexSource(state, 1)).collect(PageCacheCollector(total, cache))
    }
}
