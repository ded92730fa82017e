/*
 * Fetches each job id in turn and rewrites the matching entries in jobs. A success stores the
 * response and its title, not-found marks the entry with a "gone" error, and any other result
 * leaves it as it is.
 */
package app.icons

import app.cartv.tv.data.JobResp
import app.cartv.tv.data.MResult

suspend fun MoviesViewModel.RefreshJobsCoroutine(ids: List<String>) {
    for (id in ids) {
        when (val r = moviesApi.job(id)) {
            is MResult.Ok -> {
                // A null title in the response keeps the old title. An id that is missing from
                // jobs changes nothing.
                jobs = jobs.map { e ->
                    if (e.id == id) e.copy(title = r.v.title ?: e.title, resp = r.v) else e
                }
            }
            MResult.NotFound -> {
                // Задача не найдена — помечаем её ошибкой "gone".
                jobs = jobs.map { e ->
                    if (e.id == id) e.copy(resp = JobResp(
                        status = "error",
                        error = "gone"
                    )) else e
                }
            }
            else -> Unit
        }
    }
}
