/*
 * Fills a lazy grid with one MovieGridItem per element of items. Every item gets the same badge
 * flag, callbacks, shape, title, selection set and column count.
 */
package app.icons

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

internal class MovieGridContent(
    private val items: List<Any>,
    private val showBadge: Boolean,
    private val onSelect: (Any) -> Unit,
    private val shape: Any?,
    private val onClick: (Any) -> Unit,
    private val title: String?,
    private val selectedIds: Set<String>,
    private val columns: Int,
) {

    operator fun invoke(gridCore: LazyGridScope) {
        // Each item is its own key, so items must be distinct. Compose rejects duplicate keys, and
        // equal items would share saved state.
        gridCore.items(items, key = { it }) { entry ->
            MovieGridItem(
                entry,
                showBadge,
                onSelect,
                shape,
                onClick,
                title,
                selectedIds,
                columns,
            )
        }
    }
}
