/*
 * Builds a search screen's lazy list from MoviesViewModel state, or runs a search, depending on
 * which constructor set the mode. In list mode, invoke reads recents, suggestions, uiState,
 * errorRes and micMuted once each at the top. It then adds items in a fixed order: a leading
 * layout item, an optional error item, an optional divider, sections for active jobs, recent
 * entries and suggestions, and finally content for the current ReleasesUiState. Suggestions whose
 * jobId matches an active job or a recent entry are left out.
 */
package app.icons

import app.cartv.tv.data.MappingFunction
import app.cartv.tv.data.NowStream
import app.cartv.tv.data.Recent
import app.cartv.tv.data.ReleasePaging
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import shim.ComposeCalls

/**
 * Mode 0 ignores the invoke argument, while mode 1 requires it to be a LazyListScope.
 */
class SearchResultsContent private constructor(
    private val mode: Int,
    private val viewModel: MoviesViewModel,
    private val onSearch: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<Any?, Any?> {

    // Lazy-list content.
    constructor(viewModel: MoviesViewModel, onSearch: SoftwareKeyboardController?, focusManager: FocusManager) :
        this(1, viewModel, onSearch, focusManager)

    // Keyboard "search" action.
    constructor(onSearch: SoftwareKeyboardController?, focusManager: FocusManager, viewModel: MoviesViewModel) :
        this(0, viewModel, onSearch, focusManager)

    /**
     * Returns Unit in both modes; only mode 1 reads scope.
     */
    override fun invoke(scope: Any?): Any? {
        if (mode == 0) {
            // Hiding is skipped when no keyboard controller was given, but focus is always cleared
            // before the search starts.
            onSearch?.hide()
            focusManager.clearFocus()
            // A query value that is not a String throws ClassCastException before search runs.
            viewModel.search(viewModel.query.value as String)
            return Unit
        }

        val listScope = scope as LazyListScope
        val currentUiState = viewModel.uiState.value as ReleasesUiState
        val recentQueries = viewModel.recents.value as List<Recent>
        val activeJobs = viewModel.jobs
        // Active job ids go into a set; recents with a null jobId are dropped by mapNotNull.
        val inProgressJobIds: Set<String> = activeJobs.asSequence().map { it.id }.toSet()
        val finishedJobIds = recentQueries.mapNotNull { it.jobId }
        // Set plus list yields a set: for active jobs a and b and recents with jobIds b and c, the
        // result is {a, b, c}, so a suggestion with jobId c is left out.
        val inProgressIds = inProgressJobIds + finishedJobIds
        val suggestionStreams = (viewModel.suggestions.value as List<NowStream>)
            .filterNot { it.jobId in inProgressIds }

        // Always the first item; the integer is the group key Compose uses for this composable
        // lambda.
        ComposeCalls.lazyItem(listScope, composableLambdaInstance(707690300, true,
            LayoutLambda(viewModel, onSearch, focusManager, 1)))

        // The error item is added only when errorRes holds a resource id.
        when (val errorMsgRes = viewModel.errorRes.value as Int?) {
            null -> {}
            else -> {
                ComposeCalls.lazyItem(listScope, composableLambdaInstance(740221638, true,
                    ButtonContentLambda(errorMsgRes.toInt(), 0)))
            }
        }

        // The divider is added only when micMuted is true.
        when (viewModel.micMuted.value as Boolean) {
            false -> {}
            else -> {
                ComposeCalls.lazyItem(listScope, RadioScreenComponents.listDivider)
            }
        }

        when (viewModel.jobs.isEmpty()) {
            true -> {}
            else -> {
                ComposeCalls.lazyItem(listScope, RadioScreenComponents.activeJobsHeader)
                val jobs = viewModel.jobs
                val count = jobs.size
                // The key comes from MappingFunction(18); a null result throws
                // NullPointerException through the !!.
                val key = { index: Int -> MappingFunction(18)(jobs[index])!! }
                val contentType = IndexedAction(2, jobs)
                val content = MediaCardContent(jobs, viewModel, 0)
                // The jobs, recents and suggestions sections all use the same lambda key,
                // -632812321, with different content objects.
                ComposeCalls.lazyItems(listScope, count, key, contentType, composableLambdaInstance(-632812321, true, content))
            }
        }
        when (recentQueries.isEmpty()) {
            true -> {}
            else -> {
                ComposeCalls.lazyItem(listScope, RadioScreenComponents.continueWatchingHeader)
                val items = recentQueries
                val count = items.size
                // Recent entries get their keys from MappingFunction(19), and their cards from
                // MediaCardContent in mode 1.
                val recentKey = { index: Int -> MappingFunction(19)(items[index])!! }
                val contentType = IndexedAction(3, items)
                val content = MediaCardContent(items, viewModel, 1)
                ComposeCalls.lazyItems(listScope, count, recentKey, contentType, composableLambdaInstance(-632812321, true, content))
            }
        }
        // Suggestions, minus any whose job is already among the active jobs or the
        // recent searches.
        when (suggestionStreams.isEmpty()) {
            true -> {}
            else -> {
                ComposeCalls.lazyItem(listScope, RadioScreenComponents.suggestionsHeader)
                val items = suggestionStreams
                val count = items.size
                val suggestionKey = { index: Int -> MappingFunction(20)(items[index])!! }
                val contentType = IndexedAction(2, items)
                // Suggestions use StreamRowContent rather than MediaCardContent, with the same
                // IndexedAction mode 2 as the jobs section.
                val content = StreamRowContent(items, viewModel, 0)
                ComposeCalls.lazyItems(listScope, count, suggestionKey, contentType, composableLambdaInstance(-632812321, true, content))
            }
        }
        // Any ReleasesUiState other than the four handled kinds throws
        // NoWhenBranchMatchedException.
        when (currentUiState) {
            is Releases -> {
                val count = currentUiState.items.size
                val content = ReleaseListItem(currentUiState, viewModel)
                ComposeCalls.lazyItems(listScope, count, composableLambdaInstance(723902196, true, content))
                val state = currentUiState
                // A load-more item follows the releases only when ReleasePaging.hasMore accepts
                // the search id, total and current count.
                if (ReleasePaging.hasMore(state.searchId, state.total, state.items.size)) {
                    ComposeCalls.lazyItem(listScope, composableLambdaInstance(-883663866, true,
                        LoadMoreItemContent(viewModel, currentUiState, 0)))
                }
            }
            is Suggestions -> {
                val intro = currentUiState.intro
                // The intro item is added only for a non-null intro that is not blank.
                if (intro != null && !intro.isBlank()) {
                    ComposeCalls.lazyItem(listScope, composableLambdaInstance(-190518668, true,
                        ButtonLabel(intro, 1)))
                }
                // The suggestions content is added even when no intro item was.
                ComposeCalls.lazyItem(listScope, composableLambdaInstance(-418209900, true,
                    SuggestionsContent(currentUiState, viewModel, 0)))

            }
            is TextValue -> {
                ComposeCalls.lazyItem(listScope, composableLambdaInstance(661332147, true, DaysLeftLambda(4, currentUiState)))
            }
            EmptyState -> {
                // With an error set, nothing is added here, because the error item was already
                // added near the top of the list.
                when (viewModel.errorRes.value) {
                    null -> {
                        ComposeCalls.lazyItem(listScope, composableLambdaInstance(1149384301, true, DaysLeftLambda(3, viewModel)))
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // All items were added to scope as side effects; the Unit result carries nothing.
        return Unit
    }
}
