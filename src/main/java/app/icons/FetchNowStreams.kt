package app.icons

import app.cartv.tv.data.MResult
import kotlinx.coroutines.CoroutineScope

class FetchNowStreams(private val viewModel: MoviesViewModel) : suspend (CoroutineScope) -> Unit {
    /** The compiled form that ViewModelAction and LaunchJob launch (its continuation is unused). */
    constructor(viewModel: MoviesViewModel, completion: Any?) : this(viewModel)

    /**
     * Only an MResult.Ok reaches setSuggestions; other results are ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) { val result = viewModel.moviesApi.now(); if (result is MResult.Ok) viewModel.setSuggestions(result.v) }
}
