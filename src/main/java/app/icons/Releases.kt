package app.icons

import app.cartv.tv.data.Release

/**
 * searchId and total may be null; both are passed to ReleasePaging.hasMore.
 */
data class Releases(val items: List<Release>, val searchId: String?, val total: Int?) : ReleasesUiState
