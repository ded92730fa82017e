package app.cartv.tv.data

// Server cancel with retry-until-delivered: a guid stays queued until a post
// for it returns true.
//
// Persistence is injected as load/save seams so the queue is plain-JVM
// testable. Every mutation runs under the monitor as one read-modify-write.
class CancelQueue(
    private val load: () -> Set<String>,
    private val save: (Set<String>) -> Unit,
) {
    @Synchronized
    private fun update(f: (Set<String>) -> Set<String>) = save(f(load()))

    @Synchronized
    fun pending(): Set<String> = load()

    // Enqueue first, then one immediate post attempt; the guid is removed only
    // when the post returns true. Returns whether the cancel went through.
    suspend fun cancel(guid: String, post: suspend (String) -> Boolean): Boolean {
        // Queued before posting, so a crash or failed post leaves the guid for flush to retry.
        update { it + guid }
        val ok = post(guid)
        if (ok) update { it - guid }
        return ok
    }

    // Best-effort drain: post each pending guid, keep only the failures.
    // Returns how many were confirmed delivered.
    suspend fun flush(post: suspend (String) -> Boolean): Int {
        var sent = 0
        for (guid in pending()) {
            if (post(guid)) {
                // Removes only this guid against a fresh load, so guids added meanwhile by cancel
                // are kept.
                update { it - guid }
                sent++
            }
        }
        return sent
    }

    // The update lambdas above as statics, as CancelQueueCallback calls them.
    companion object {
        @JvmStatic fun flushUpdate(guid: String, set: Set<String>) = set - guid

        @JvmStatic fun withAddedItem(guid: String, set: Set<String>) = set + guid

        @JvmStatic fun cancelUpdate(guid: String, set: Set<String>) = set - guid
    }
}
