package app.icons

import app.cartv.tv.data.MappingFunction
import app.cartv.tv.data.NowStream
import app.cartv.tv.data.Recent
import app.cartv.tv.data.ReleasePaging
import app.icons.DaysLeftLambda as MultiLambda
import app.icons.StreamRowContent as StreamItemContent
import androidx.compose.ui.focus.a
import x1.a

/**
 * Mode 0 ignores the invoke argument, while mode 1 requires it to be a w.f_2.
 */
class SearchResultsContent private constructor(
    private val mode: Int,
    private val viewModel: MoviesViewModel,
    private val onSearch: x1.j2_2?,
    private val focusManager: d1.g_2
) : d9.c_2<Any?, Any?> {

    // Lazy-list content.
    constructor(viewModel: MoviesViewModel, onSearch: x1.j2_2?, focusManager: d1.g_2) :
        this(1, viewModel, onSearch, focusManager)

    // Keyboard "search" action.
    constructor(onSearch: x1.j2_2?, focusManager: d1.g_2, viewModel: MoviesViewModel) :
        this(0, viewModel, onSearch, focusManager)

    override fun invoke(scope: Any?): Any? {
        if (mode == 0) {
            onSearch?.let { (it as x1.i1_2).a() }
            (focusManager as androidx.compose.ui.focus.b_2).a(8, false, true)
            // query.value must be a non-null String, or the cast throws after onSearch and the
            // focus call have already run.
            viewModel.search(viewModel.query.value as String)
            return q8.x_2.a
        }

        val listScope = scope as w.f_2
        val currentUiState = viewModel.uiState.value as ReleasesUiState
        val recentQueries = viewModel.recents.value as List<Recent>
        val activeJobs = viewModel.jobs
        val inProgressJobIds: Set<String> = activeJobs.asSequence().map { it.id }.toSet()
        // Recents without a jobId are dropped here and never match a suggestion.
        val finishedJobIds = recentQueries.mapNotNull { it.jobId }
        val inProgressIds = r8.c0_2.M(inProgressJobIds, finishedJobIds)
        val suggestionStreams = (viewModel.suggestions.value as List<NowStream>)
            .filterNot { it.jobId in inProgressIds }

        w.f_2.L(listScope, u0.a_2(707690300, true,
            LayoutLambda(viewModel, onSearch, focusManager, 1)))

        // The error item is added only while errorRes holds a resource id.
        when (val errorMsgRes = viewModel.errorRes.value as Int?) {
            null -> {}
            else -> {
                w.f_2.L(listScope, u0.a_2(740221638, true,
                    ButtonContentLambda(errorMsgRes.toInt(), 0)))
            }
        }

        when (viewModel.micMuted.value as Boolean) {
            false -> {}
            else -> {
                w.f_2.L(listScope, RadioScreenComponents.LabelStyle)
            }
        }

        when (viewModel.jobs.isEmpty()) {
            true -> {}
            else -> {
                w.f_2.L(listScope, RadioScreenComponents.composableLambda17)
                val jobs = viewModel.jobs
                val siz = jobs.size
                val k = c0.q0_2(MappingFunction(18), 17, jobs)
                val n = IndexedAction(2, jobs)
                val cl = MediaCardContent(jobs, viewModel, 0)
                listScope.M(siz, k, n, u0.a_2(-632812321, true, cl))
            }
        }
        when (recentQueries.isEmpty()) {
            true -> {}
            else -> {
                w.f_2.L(listScope, RadioScreenComponents.composableLambda20)
                val items = recentQueries
                val siz = items.size
                val recentKey = c0.q0_2(MappingFunction(19), 18, items)
                val n = IndexedAction(3, items)
                val cl = MediaCardContent(items, viewModel, 1)
                listScope.M(siz, recentKey, n, u0.a_2(-632812321, true, cl))
            }
        }
        // Suggestions, minus any whose job is already among the active jobs or the
        // recent searches.
        when (suggestionStreams.isEmpty()) {
            true -> {}
            else -> {
                w.f_2.L(listScope, RadioScreenComponents.suggestionsHeader)
                val items = suggestionStreams
                val siz = items.size
                val suggKey = c0.q0_2(MappingFunction(20), 16, items)
                val n = g0.g0_2(2, items)
                val cl = StreamItemContent(items, viewModel, 0)
                listScope.M(siz, suggKey, n, u0.a_2(-632812321, true, cl))
            }
        }
        // Only Releases, Suggestions, TextValue and EmptyState are handled. Any other
        // ReleasesUiState reaches the throw, so a new subtype needs its own branch.
        when (currentUiState) {
            is Releases -> {
                val siz = currentUiState.items.size
                val cl = ReleaseListItem(currentUiState, viewModel)
                w.f_2.N(listScope, siz, u0.a_2(723902196, true, cl))
                val state = currentUiState
                // The trailing item is added only while ReleasePaging.hasMore is true for this
                // search id, total and loaded count.
                if (ReleasePaging.hasMore(state.searchId, state.total, state.items.size)) {
                    w.f_2.L(listScope, u0.a_2(-883663866, true,
                        ReleaseItemContent(viewModel, currentUiState, 0)))
                }
            }
            is Suggestions -> {
                val i = currentUiState.intro
                // The intro item is added only for a non-null intro for which l9.m_2.e0 returns
                // false.
                if (i != null && !l9.m_2.e0(i)) {
                    w.f_2.L(listScope, u0.a_2(-190518668, true,
                        ButtonLabel(i, 1)))
                }
                w.f_2.L(listScope, u0.a_2(-418209900, true,
                    SuggestionsContent(currentUiState, viewModel, 0)))

            }
            is TextValue -> {
                w.f_2.L(listScope, u0.a_2(661332147, true, MultiLambda(4, currentUiState)))
            }
            EmptyState -> {
                // When errorRes is set, no empty-state item is added, because the error item was
                // already added above.
                when (viewModel.errorRes.value) {
                    null -> {
                        w.f_2.L(listScope, u0.a_2(1149384301, true, MultiLambda(3, viewModel)))
                    }
                }
            }
            else -> throw c4.p0_2()
        }
        return q8.x_2.a
    }
}
