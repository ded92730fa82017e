/*
 * Works on the view model's shared state: it reads the current page list, writes the merged list
 * back into vm.uiState, reports failures through vm.setError, and always clears vm.loading when it
 * ends. Whether the search is rerun as a search or as a query depends on vm.nominatedSearch.
 */
package app.icons

import app.cartv.tv.R
import app.cartv.tv.data.MResult
import app.cartv.tv.data.MoviesApi
import app.cartv.tv.data.QueryResp
import app.cartv.tv.data.Release
import app.cartv.tv.data.ReleasePaging
import kotlinx.coroutines.CoroutineScope

// Loads the next page of releases. When the search id has expired, the search is run
// once more and the page is requested again with the fresh id.
class LoadMoreReleasesJob(
    @JvmField val state: Releases,
    @JvmField val vm: MoviesViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The constructor that ViewModelAction calls before launching it (the continuation is unused). */
    constructor(state: Releases, vm: MoviesViewModel, completion: Any?) : this(state, vm)

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val api: MoviesApi = vm.api
            // The offset is the number of items already loaded; with 40 items, the request starts
            // at 40.
            val offset = state.items.size
            // Requires a non-null searchId, or this throws before any request is made. The finally
            // block still clears loading.
            var id: String = state.searchId!!
            var first = api.more(id, offset, vm.getAudio())
            if (first is MResult.SearchExpired) {
                val fresh = if (vm.nominatedSearch) {
                    api.search(vm.nominatedQuery, vm.getAudio())
                } else {
                    api.query(vm.nominatedQuery, vm.getAudio())
                }
                // The id is null when the rerun is not Ok. In that case `first` stays
                // SearchExpired and matches neither branch below, so no error is shown.
                val nid = ((fresh as? MResult.Ok<*>)?.v as QueryResp?)?.searchId
                if (nid != null) {
                    id = nid
                    first = api.more(nid, offset, vm.getAudio())
                }
            }
            if (first is MResult.Ok<*>) {
                val releases: List<Release> = (first.v as QueryResp).releases
                // The merge uses vm.uiState at completion rather than the captured state. If the
                // screen has left the Releases state, the new page is dropped.
                val prev = vm.uiState as? Releases
                if (prev != null) {
                    vm.uiState = Releases(
                        items = ReleasePaging.append(prev.items, releases),
                        searchId = id,
                        total = (first.v as QueryResp).total ?: prev.total,
                    )
                }
            } else if (first !is MResult.SearchExpired) {
                vm.setError(
                    when (first) {
                        is MResult.Unreachable -> R.string.err_unreachable
                        is MResult.Slow -> R.string.movies_slow
                        else -> R.string.err_generic
                    }
                )
            }
        } finally {
            // Runs on success, failure, exception or cancellation, so the loading flag never stays
            // set.
            vm.loading.value = false
        }
    }
}
