package w

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * w.f_2: a LazyListScope as app/icons/SearchResultsContent.kt takes it, with its calls in the compiled forms that
 * file writes: L = item(content), N = items(count, itemContent), M = items(count, key, contentType, itemContent);
 * each content is a composable lambda. A list's own scope is no f_2 (an interface can't be a typealias with statics):
 * nothing calls that file.
 */
interface f_2 : LazyListScope {
    fun M(count: Int, key: (Int) -> Any, contentType: (Any?) -> Any?, content: ComposableLambda) =
        items(count, key, { contentType(it) }) { content.invoke(this, it, currentComposer, 0) }

    companion object {
        fun L(scope: f_2, content: ComposableLambda) = scope.item { content.invoke(this, currentComposer, 0) }

        fun N(scope: f_2, count: Int, content: ComposableLambda) = scope.items(count) { content.invoke(this, it, currentComposer, 0) }
    }
}
