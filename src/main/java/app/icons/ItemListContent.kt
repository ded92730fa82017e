/*
 * Draws one row of a lazy list, for the entry at the given index. It highlights the row when its
 * key equals selectedKey, and its click runs a ReleaseAction built from the groups, hidden keys,
 * callbacks and repo.
 */
package app.icons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cartv.tv.data.Repo

internal class ItemListContent(
    private val rows: List<RailItem>,
    private val selectedKey: String?,
    private val groups: List<Any>,
    private val hiddenKeys: Set<String>,
    private val onSelect: (String) -> Unit,
    private val onAction: (String) -> Unit,
    private val repo: Repo,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must index into rows. An out-of-range index throws.
        val entry = rows[index]
        val selected = entry.key == selectedKey
        // The action is rebuilt only when one of these inputs changes. selectedKey is not a key
        // because it affects only the highlight, not what the click does.
        val onClick = remember(groups, hiddenKeys, onSelect, onAction, repo, entry) {
            ReleaseAction(entry, groups, onSelect, onAction, repo, hiddenKeys)
        }
        // GroupRow gets a lambda that defers to the remembered action, so a click always uses the
        // latest cached ReleaseAction.
        GroupRow(entry, selected, Modifier) { onClick.invoke() }
    }
}
