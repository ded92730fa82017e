/*
 * Resolves a suggested stream into a job by joining it, then fetching it. Playable jobs are
 * published; missing or errored ones drop the suggestion with an error; others become the active
 * job on the job screen.
 */
package app.icons

import app.cartv.tv.R
import app.cartv.tv.data.MResult
import app.cartv.tv.data.NowStream

class JobPollTask(
    private val viewModel: MoviesViewModel,
    private val stream: NowStream
) {
    /**
     * The finally block clears busy and the search step on every exit, including early returns and
     * thrown errors.
     */
    suspend operator fun invoke() {
        try {
            when (val joined = viewModel.moviesApi.join(stream.jobId)) {
                is MResult.Ok -> {}
                is MResult.NotFound -> {
                    viewModel.setError(R.string.movies_gone)
                    viewModel.setSuggestions(viewModel.suggestions - stream)
                    return
                }
                else -> {
                    viewModel.showError(joined)
                    return
                }
            }
            when (val job = viewModel.moviesApi.job(stream.jobId)) {
                is MResult.Ok -> {
                    // A null job title falls back to the stream title.
                    val entry = JobEntry(stream.jobId, job.v.title ?: stream.title, job.v)
                    if (job.v.canPlay) viewModel.publishPlayable(entry)
                    else if (job.v.state == "error") {
                        viewModel.setError(R.string.movies_gone)
                        viewModel.setSuggestions(viewModel.suggestions - stream)
                    } else {
                        // The entry goes first and any older entry with the same id is dropped,
                        // e.g. jobs [A, B] with id B become [new B, A].
                        viewModel.setJobs(listOf(entry) + viewModel.jobs.filter { it.id != stream.jobId })
                        viewModel.activeJobId = stream.jobId
                        viewModel.screen = ListItemKind.Job
                    }
                }
                MResult.NotFound -> {
                    viewModel.setError(R.string.movies_gone)
                    viewModel.setSuggestions(viewModel.suggestions - stream)
                }
                else -> viewModel.showError(job)
            }
        } finally {
            viewModel.setBusy(false)
            viewModel.setSearchStep(0)
        }
    }
}
