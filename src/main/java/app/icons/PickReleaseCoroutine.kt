/*
 * Extension on MoviesViewModel that asks moviesApi to pick a release and routes the MResult:
 * success goes to onPicked, expiry shows an error and may rerun the search, and any other result
 * goes to showError.
 */
package app.icons

import app.cartv.tv.R
import app.cartv.tv.data.MResult
import app.cartv.tv.data.PickResp
import app.cartv.tv.data.Release

/** Resolves the picked release; if it has expired, the current search is run again. */
suspend fun MoviesViewModel.pickRelease(release: Release, filter: Int?) {
    try {
        when (val r: MResult<PickResp> = moviesApi.pick(release.releaseId, filter, getAudio())) {
            is MResult.Ok -> onPicked(release, r.v)
            MResult.ReleaseExpired -> {
                setError(R.string.movies_release_expired)
                // With a blank query, no search is rerun and only the error is shown.
                if (query.isNotBlank()) {
                    screen = ListItemKind.Home
                    onResult(moviesApi.search(query, getAudio()))
                }
            }
            else -> showError(r)
        }
    } finally {
        // Runs even if pick or search throws, so the busy flag and search step are always reset.
        setBusy(false)
        setSearchStep(0)
    }
}
