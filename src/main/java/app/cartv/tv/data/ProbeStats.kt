package app.cartv.tv.data

/** Times of the stream probes run in this process, for the count of the last hour. */
class ProbeStats {
    private val times = ArrayDeque<Long>()

    @Synchronized fun add(now: Long = System.currentTimeMillis()) {
        times.addLast(now)
        prune(now)
    }

    @Synchronized fun lastHour(now: Long = System.currentTimeMillis()): Int {
        prune(now)
        return times.size
    }

    private fun prune(now: Long) {
        while (times.isNotEmpty() && now - times.first() >= HOUR) times.removeFirst()
    }

    companion object {
        const val HOUR = 60 * 60 * 1000L
    }
}
