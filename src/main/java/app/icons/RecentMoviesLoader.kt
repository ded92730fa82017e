package app.icons

import app.cartv.tv.data.MResult

class RecentMoviesLoader(private val viewModel: MoviesViewModel) {
    /**
     * On a non-Ok result the previous recents stay unchanged.
     */
    suspend fun load() {
        (viewModel.moviesApi.recent() as? MResult.Ok)?.let { viewModel.recents = it.v }
    }
}
