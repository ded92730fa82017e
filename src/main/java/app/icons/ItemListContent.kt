package app.icons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cartv.tv.data.Repo
import app.icons.GroupRow as ItemRow
import app.icons.RailItem as ItemEntry
import app.icons.ReleaseAction as ItemRowHandler

internal class ItemListContent(
    private val rows: List<ItemEntry>,
    private val selectedKey: String?,
    private val groups: List<Any>,
    private val hiddenKeys: Set<String>,
    private val onSelect: (String) -> Unit,
    private val onAction: (String) -> Unit,
    private val repo: Repo,
) {

    @Composable
    operator fun invoke(listItemsCore: LazyItemScope, i: Int) {
        // i must index into rows. An out-of-range index throws.
        val entry = rows[i]
        val selected = entry.key == selectedKey
        // The handler is remembered per row and rebuilt only when one of these inputs changes, the
        // entry included.
        val onClick = remember(groups, hiddenKeys, onSelect, onAction, repo, entry) {
            ItemRowHandler(entry, groups, onSelect, onAction, repo, hiddenKeys)
        }
        ItemRow(entry, selected, Modifier) { onClick.invoke() }
    }
}
