package app.icons

import app.cartv.tv.data.MResult

class RecentMoviesLoader(private val viewModel: MoviesViewModel) : suspend (o9.z_2) -> Unit {
    /** The compiled form that ViewModelAction and LaunchJob launch (its continuation is unused). */
    constructor(viewModel: MoviesViewModel, completion: Any?) : this(viewModel)

    override suspend fun invoke(scope: o9.z_2) = load()

    /**
     * On a non-Ok result the previous recents stay unchanged.
     */
    suspend fun load() {
        (viewModel.moviesApi.recent() as? MResult.Ok)?.let { viewModel.recents = it.v }
    }
}
