package app.icons

import app.cartv.tv.data.MResult
import kotlinx.coroutines.CoroutineScope

class FetchNowStreams(private val viewModel: MoviesViewModel) : suspend (CoroutineScope) -> Unit {
    /** The constructor that ViewModelAction and LaunchJob call before launching it (the continuation is unused). */
    constructor(viewModel: MoviesViewModel, completion: Any?) : this(viewModel)

    /**
     * Only an MResult.Ok reaches setSuggestions; other results are ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) { val result = viewModel.moviesApi.now(); if (result is MResult.Ok) viewModel.setSuggestions(result.v) }
}
