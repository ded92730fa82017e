package app.icons

import androidx.compose.runtime.MutableState
import app.cartv.tv.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ActionLambda's mode 4 (the code entry's) launches it: a suspend lambda that mirrors repo.busy (a code submit in
 * flight) into the entry's state.
 */
class RepoStateTask(private val repo: Repo, private val state: MutableState<Boolean>, private val completion: Continuation<Unit>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repo.busy.collect { state.value = it }
    }
}
