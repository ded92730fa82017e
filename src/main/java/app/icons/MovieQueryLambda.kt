package app.icons

import kotlinx.coroutines.CoroutineScope

/** Sends [query] to the movies API (query for [caseIndex] 0, search otherwise), hands the result to [owner] and always clears its busy state. */
class MovieQueryLambda(val owner: MoviesViewModel, val query: String, val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // finally resets busy and the search step even when the API call throws or the
                // coroutine is cancelled. The exception still propagates.
                try {
                    owner.onResult(owner.moviesApi.query(query, owner.getAudio())); return Unit
                } finally { owner.setBusy(false); owner.setSearchStep(0) }
            }
            else -> {
                try {
                    owner.onResult(owner.moviesApi.search(query, owner.getAudio())); return Unit
                } finally { owner.setBusy(false); owner.setSearchStep(0) }
            }
        }
    }
}
