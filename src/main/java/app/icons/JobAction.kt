package app.icons

// 0 opens the job screen, 1 plays the job, anything else cancels it.
class JobAction(
    val viewModel: MoviesViewModel,
    val entry: JobEntry,
    val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val id = entry.id
                // Opening a job selects it, and the poll loop keeps refreshing while it stays
                // selected.
                viewModel.activeJobId = id
                viewModel.screen = ListItemKind.Job
            }
            1 -> viewModel.play(entry)
            else -> viewModel.cancelJob(entry.id)
        }
    }
}
