/*
 * Holds a release list with an optional search id and an optional total.
 */
package app.icons

import app.cartv.tv.data.Release

data class ReleasesState(@JvmField val items: List<Release>, @JvmField val searchId: String?, @JvmField val total: Int?) : ReleasesUiState
