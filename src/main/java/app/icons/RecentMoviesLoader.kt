package app.icons

import app.cartv.tv.data.MResult
import kotlinx.coroutines.CoroutineScope

class RecentMoviesLoader(private val viewModel: MoviesViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form that ViewModelAction and LaunchJob (Java) build, as for a suspend lambda (its continuation is unused). */
    constructor(viewModel: MoviesViewModel, completion: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * On a non-Ok result the previous recents stay unchanged.
     */
    suspend fun load() {
        (viewModel.moviesApi.recent() as? MResult.Ok)?.let { viewModel.recents = it.v }
    }
}
