/*
 * One callback type whose id selects the action. Id 0 stores the given set as the repo prefs'
 * pendingCancels. Id 1 sets searchText and, when the text is blank, returns to EmptyState.Home and
 * calls resetScreen(null). Any other id adds one SuggestionItem per current suggestion to a
 * LazyListScope. Every case returns Unit.
 */
package app.icons

import androidx.compose.foundation.lazy.LazyListScope

class ViewModelCallbacks(private val viewModel: MoviesViewModel, private val id: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (id) {
            0 -> {
                val pending = value as Set<String>
                viewModel.repo.prefs.pendingCancels = pending
            }
            1 -> {
                val text = value as String
                viewModel.searchText = text
                if (text.isBlank()) {
                    viewModel.uiState = EmptyState.Home
                    viewModel.resetScreen(null)
                }
            }
            else -> {
                val scope = value as LazyListScope
                val count = viewModel.suggestions.size
                scope.items(count) { index ->
                    SuggestionItem(viewModel, index)
                }
            }
        }
        return Unit
    }
}
