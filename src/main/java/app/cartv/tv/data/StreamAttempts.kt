package app.cartv.tv.data

/**
 * Small fail-over helper that walks through the streams in order
 * and remembers the ones that failed.
 */
class StreamAttempts(private val streams: List<RadioStream>) {
    var index: Int = 0
        private set
    val failed: MutableList<RadioStream> = mutableListOf()

    fun current(): RadioStream? = streams.getOrNull(index)

    /** Mark the current as failed and advance. Returns the next candidate or null. */
    fun fail(): RadioStream? {
        current()?.let { failed.add(it) }
        // The index may pass the end; current() then returns null, and later fail() calls record
        // nothing.
        index++
        return current()
    }
}
