package app.cartv.tv.data

/** Streams skipped after a soft failure (stream id → when), left out of playback for [TTL_MS]. */
class SkipTracker(initial: Map<String, Long>) {
    private val skipped = HashMap(initial)

    @Synchronized fun skip(id: String) { skipped[id] = System.currentTimeMillis() }

    @Synchronized fun snapshot(): Map<String, Long> = HashMap(skipped)

    @Synchronized fun isSkipped(id: String): Boolean {
        val at = skipped[id] ?: return false
        return System.currentTimeMillis() - at < TTL_MS
    }

    companion object {
        const val TTL_MS = 6 * 60 * 60 * 1000L
    }
}
