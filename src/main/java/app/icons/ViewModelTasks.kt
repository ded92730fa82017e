/*
 * Coroutine task chosen by id. Id 0 flushes cancelQueue through sendCancel and refreshes job
 * status if anything is still pending. Id 1 scrolls listState to the top. Any other id polls jobs.
 */
package app.icons

import kotlinx.coroutines.CoroutineScope

class ViewModelTasks(private val viewModel: MoviesViewModel, private val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> {
                val cancelQueue = viewModel.cancelQueue
                cancelQueue.flush(viewModel::sendCancel)
                if (cancelQueue.pending().isNotEmpty()) {
                    viewModel.refreshJobStatus()
                }
            }
            1 -> viewModel.listState.scrollToItem(0)
            else -> viewModel.pollJobs()
        }
    }
}
