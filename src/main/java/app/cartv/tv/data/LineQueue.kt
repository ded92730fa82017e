package app.cartv.tv.data

import kotlinx.serialization.KSerializer

/** Line journal: one JSON record per line.
 *  add() appends; the file is rewritten on remove() or when the cap is exceeded. */
class LineQueue<T>(private val file: java.io.File, private val max: Int, private val ser: KSerializer<T>) {
    private val items = ArrayDeque<T>()
    init {
        if (file.exists()) {
            try {
                file.forEachLine { line ->
                    if (!line.isBlank()) {
                        // Unparsable lines are skipped and vanish on the next rewrite.
                        try { items.addLast(appJson.decodeFromString(ser, line)) } catch (_: Exception) {}
                    }
                }
            } catch (_: Exception) {}
            // Loading keeps only the newest max entries, then compacts the file.
            if (items.size > max) { while (items.size > max) items.removeFirst(); rewrite() }
        }
    }
    private fun rewrite() { try {
        val tmp = java.io.File(file.path + ".tmp")
        tmp.writeText(items.joinToString("") { appJson.encodeToString(ser, it) + "\n" })
        // Renaming over an existing file can fail on some platforms, so the target is deleted and
        // the rename retried.
        if (!tmp.renameTo(file)) { file.delete(); tmp.renameTo(file) }
    } catch (_: Exception) {} }
    @Synchronized fun add(v: T) {
        items.addLast(v)
        // Past the cap, the oldest entries drop and the whole file is rewritten instead of
        // appended to.
        if (items.size > max) { while (items.size > max) items.removeFirst(); rewrite() }
        else try { file.appendText(appJson.encodeToString(ser, v) + "\n") } catch (_: Exception) {}
    }
    @Synchronized fun peek(n: Int): List<T> = items.take(n)
    @Synchronized fun remove(n: Int) { repeat(minOf(n, items.size)) { items.removeFirst() }; rewrite() }
    @Synchronized fun size(): Int = items.size

    // The line lambdas above (rewrite's line format, init's line parse) as statics, as
    // LineQueueCallback calls them.
    companion object {
        @JvmStatic fun <T> formatLine(host: LineQueue<T>, v: T) = appJson.encodeToString(host.ser, v) + "\n"

        @JvmStatic fun <T> parseLine(host: LineQueue<T>, line: String): Any {
            if (!line.isBlank()) try { host.items.addLast(appJson.decodeFromString(host.ser, line)) } catch (_: Exception) {}
            return Unit
        }
    }
}
