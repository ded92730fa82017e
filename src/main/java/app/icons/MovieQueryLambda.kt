package app.icons

import kotlinx.coroutines.CoroutineScope

/** Sends [query] to the movies API (query for [caseIndex] 0, search otherwise), hands the result to [owner] and always clears its busy state. */
class MovieQueryLambda(val owner: MoviesViewModel, val query: String, val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val this_ = owner
        when (caseIndex) {
            0 -> {
                // finally resets busy and the search step even when the API call throws or the
                // coroutine is cancelled. The exception still propagates.
                try {
                    this_.onResult(this_.moviesApi.query(query, this_.getAudio2())); return Unit
                } finally { this_.setBusy(false); this_.setSearchStep(0) }
            }
            else -> {
                try {
                    this_.onResult(this_.moviesApi.search(query, this_.getAudio2())); return Unit
                } finally { this_.setBusy(false); this_.setSearchStep(0) }
            }
        }
    }
}
