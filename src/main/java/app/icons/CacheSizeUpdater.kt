package app.icons

import androidx.compose.runtime.MutableLongState
import app.cartv.tv.data.Repo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the cache size on the IO dispatcher into the given state; variant 1 clears the caches first.
class CacheSizeUpdater(
    @JvmField val repo: Repo,
    @JvmField val size: MutableLongState,
    @JvmField val variant: Int,
) {
    /**
     * Any nonzero variant clears the caches before measuring. The IO result is cast to Number and
     * widened to Long.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant != 0) {
            repo.clearCaches()
            size.value = (withContext(Dispatchers.IO, CacheSizeBytesFun(repo, null, 1)) as Number).toLong()
        } else {
            size.value = (withContext(Dispatchers.IO, CacheSizeBytesFun(repo, null, 0)) as Number).toLong()
        }
    }
}
