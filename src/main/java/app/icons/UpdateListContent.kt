/*
 * Fills a lazy list scope with one text row per element of items, showing and keying each by its
 * toString.
 */
package app.icons

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import app.cartv.tv.data.Repo

class UpdateListContent(val items: List<Any>, val title: String, val labels: List<Any>, val selected: Set<Any>,
    val headerContent: (Any) -> Unit, val itemContent: (Any) -> Unit, val repo: Repo) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Equal strings give equal keys, which lazy lists reject.
            items(items, key = { it.toString() }) { item ->
                Text(item.toString())
            }
        }
    }
}
