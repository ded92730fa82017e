/*
 * Sends a movie's position and duration to moviesApi.putPos, keyed by the MoviePlay's job key,
 * title and job id.
 */
package app.icons

class SavePositionJob(
    private val owner: MoviesViewModel,
    private val params: MoviePlay,
    private val position: Double,
    private val duration: Double,
) {
    suspend operator fun invoke() {
        val api = owner.moviesApi
        api.putPos(params.jobKey, params.title, position, duration, params.jobId)
    }
}
