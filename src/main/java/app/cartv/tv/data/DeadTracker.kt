package app.cartv.tv.data

/**
 * Streams that keep failing. [FAILS] failures in a row, from playback or probes, mark a stream dead
 * for [TTL_MS]; one success clears it. The maps are what Prefs persists: dead id → when it died,
 * and id → failures so far.
 */
class DeadTracker(initial: Map<String, Long>, fails: Map<String, Long>) {
    private val dead = HashMap(initial)
    private val fails = HashMap(fails)

    @Synchronized fun snapshot(): Map<String, Long> = HashMap(dead)
    @Synchronized fun failSnapshot(): Map<String, Long> = HashMap(fails)

    @Synchronized fun markAlive(id: String) {
        dead.remove(id)
        fails.remove(id)
    }

    fun recordPlayFailure(id: String) = fail(id)
    fun recordProbeFailure(id: String) = fail(id)

    @Synchronized private fun fail(id: String) {
        val n = (fails[id] ?: 0L) + 1
        fails[id] = n
        if (n >= FAILS) dead[id] = System.currentTimeMillis()
    }

    @Synchronized fun isDead(id: String): Boolean {
        val at = dead[id] ?: return false
        return System.currentTimeMillis() - at < TTL_MS
    }

    /** A channel is dead when it has streams and every one of them is. */
    fun isChannelDead(ch: Channel): Boolean = ch.streams.isNotEmpty() && ch.streams.all { isDead(it.id) }

    /** The channel's streams in their order, dead ones left out. */
    fun liveStreams(ch: Channel): List<Stream> = ch.streams.filter { !isDead(it.id) }

    companion object {
        const val FAILS = 3L
        const val TTL_MS = 24 * 60 * 60 * 1000L
    }
}
