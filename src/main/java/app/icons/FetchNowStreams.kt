package app.icons

import app.cartv.tv.data.MResult

class FetchNowStreams(private val viewModel: MoviesViewModel) : suspend (o9.z_2) -> Unit {
    /** The compiled form that ViewModelAction and LaunchJob launch (its continuation is unused). */
    constructor(viewModel: MoviesViewModel, completion: Any?) : this(viewModel)

    /**
     * Only an MResult.Ok reaches setSuggestions; other results are ignored.
     */
    override suspend fun invoke(scope: o9.z_2) { val result = viewModel.moviesApi.now(); if (result is MResult.Ok) viewModel.setSuggestions(result.v) }
}
