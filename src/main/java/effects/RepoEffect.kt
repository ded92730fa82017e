package effects

import app.cartv.tv.data.Repo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The lock screen's effect (RadioScreenComponents.LockScreen, kind 2), a suspend lambda once compiled: when
 * the lock shows, it asks the server again, so that a code activated elsewhere (the QR link) unlocks.
 */
class RepoEffect(private val repo: Repo, private val completion: Continuation<Unit>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repo.refreshNow()
    }
}
