/*
 * Keeps a first-in-first-out queue of Report entries in memory and mirrors it to a file with one
 * JSON line per entry. Both an entry count and a total encoded length cap the queue. On
 * construction it reloads the file, skipping blank or unparseable lines, and shrinks it if it is
 * over a cap. A caller reads a batch from the front with peek and drops it with remove once it is
 * handled. All public methods lock on the instance.
 */
package app.cartv.tv.data

import java.io.File

class ReportQueue(
    private val file: File,
    private val max: Int = MAX,
    private val maxBytes: Long = MAX_BYTES,
) {
    private val items = ArrayDeque<Report>()
    /**
     * Sum of line(r).length in characters for every queued entry, newline included; it is updated
     * on every add and removal.
     */
    private var bytes = 0L

    init {
        if (file.exists()) {
            try {
                file.forEachLine(Charsets.UTF_8) { l ->
                    if (!l.isBlank()) {
                        try {
                            val r = appJson.decodeFromString(Report.serializer(), l)
                            items.addLast(r)
                            bytes += line(r).length
                        } catch (_: Exception) {
                        }
                    }
                }
            } catch (_: Exception) {
            }
            // For example, 5001 valid lines with the default max cause trim to drop the oldest
            // entry and then rewrite the file.
            if (items.size > max || bytes > maxBytes) {
                trim()
                rewrite()
            }
        }
    }

    private fun line(r: Report) = appJson.encodeToString(Report.serializer(), r) + "\n"

    @Synchronized
    fun add(r: Report) {
        items.addLast(r)
        val encoded = line(r)
        bytes += encoded.length
        // Within the caps, only the new line is appended to the file; otherwise the whole file is
        // rewritten so that the dropped lines disappear from it.
        if (items.size > max || bytes > maxBytes) {
            trim(); rewrite()
        } else try {
            file.appendText(encoded)
        } catch (_: Exception) {
        }
    }

    @Synchronized
    fun peek(n: Int = BATCH): List<Report> = items.take(n)

    @Synchronized
    fun remove(n: Int) {
        // An n larger than the queue is clamped to its size; zero or a negative n removes nothing
        // but still rewrites the file.
        val count = minOf(n, items.size)
        repeat(count) { bytes -= line(items.removeFirst()).length }
        rewrite()
    }

    @Synchronized
    fun size() = items.size

    @Synchronized
    fun clear() {
        items.clear(); bytes = 0; rewrite()
    }

    private fun trim() {
        // The count cap is applied first, then the size cap; for example, with maxBytes of 100 and
        // two 60-character lines, the first line is dropped, leaving 60.
        while (items.size > max) bytes -= line(items.removeFirst()).length
        while (bytes > maxBytes && !items.isEmpty()) bytes -= line(items.removeFirst()).length
    }

    private fun rewrite() {
        try {
            // The data is written to a sibling .tmp file and then renamed over the target; if the
            // rename fails, the target is deleted and the rename retried. Any exception is
            // swallowed, so memory stays current even when the file does not.
            val tmp = File(file.path + ".tmp")
            tmp.writeText(items.joinToString(separator = "") { line(it) })
            if (!tmp.renameTo(file)) {
                file.delete(); tmp.renameTo(file)
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        const val MAX = 5000
        const val MAX_BYTES = 1_048_576L
        const val BATCH = 500

        // rewrite's line lambda as a static, as MappingFunction calls it.
        @JvmStatic fun encodeLine(r: Report) = appJson.encodeToString(Report.serializer(), r) + "\n"

        // init's line lambda as a static, as DispatchCallback calls it.
        @JvmStatic fun loadLine(q: ReportQueue, l: String): Any {
            if (!l.isBlank()) try {
                val r = appJson.decodeFromString(Report.serializer(), l)
                q.items.addLast(r)
                q.bytes += q.line(r).length
            } catch (_: Exception) {
            }
            return Unit
        }
    }
}
