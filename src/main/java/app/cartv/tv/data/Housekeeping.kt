/*
 * Prunes the app's storage. run deletes every entry in the files and cache directories whose name
 * is not on the keep lists. It also removes update-folder .part files older than a day, then
 * reports how many items it deleted and the total size of dataDir. clearCaches empties the update
 * folder and image_cache, and human formats byte counts for display.
 */
package app.cartv.tv.data

import java.io.File
import java.util.Locale

object Housekeeping {
    val FILES_KNOWN = setOf("channels.json", "reports.jsonl", "applog.txt", "watch.jsonl", "radio")
    val FILES_PROTECTED = setOf("datastore", "code")
    val CACHE_KNOWN = setOf("image_cache", "update")
    const val PART_MAX_AGE_MS = 24 * 60 * 60 * 1000L

    data class Result(val deleted: Int, val totalBytes: Long)

    private fun delete(file: File): Int {
        var n = 0
        /**
         * The children go first because a directory can only be deleted once it is empty. Each
         * successful delete counts as one, so a folder holding two files yields 3.
         */
        if (file.isDirectory) file.listFiles()?.forEach { n += delete(it) }
        if (file.delete()) n++
        return n
    }

    /** Güncelleme klasörünü ve görsel önbelleğinin içeriğini siler; silinen öğe sayısını döndürür. */
    fun clearCaches(cacheDir: File): Int =
        delete(File(cacheDir, "update")) + (File(cacheDir, "image_cache").listFiles()?.sumOf { delete(it) } ?: 0)

    fun dirSize(file: File): Long =
        if (file.isFile) file.length() else file.listFiles()?.sumOf { dirSize(it) } ?: 0L

    fun human(bytes: Long): String = when {
        // For example, 1572864 bytes gives "1.5 MB". Locale.US keeps the decimal point a dot.
        bytes >= 1024 * 1024 -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024))
        bytes >= 1024 -> String.format(Locale.US, "%.0f KB", bytes / 1024.0)
        else -> "$bytes B"
    }

    /**
     * Bilinmeyen dosyaları ve önbellekleri, ayrıca güncelleme klasöründeki 24 saatten eski
     * .part dosyalarını siler; bilinen ve korunan dosyalar kalır. Silinen öğe sayısını ve
     * dataDir'in toplam boyutunu döndürür.
     */
    fun run(
        filesDir: File,
        cacheDir: File,
        dataDir: File = filesDir.parentFile ?: filesDir,
        now: Long = System.currentTimeMillis(),
    ): Result {
        var deleted = 0
        filesDir.listFiles()?.forEach { if (it.name !in FILES_KNOWN && it.name !in FILES_PROTECTED) deleted += delete(it) }
        cacheDir.listFiles()?.forEach { if (it.name !in CACHE_KNOWN) deleted += delete(it) }
        // The update folder survives the cache sweep above, so only its stale .part files are
        // removed here.
        File(cacheDir, "update").listFiles()?.forEach {
            if (it.name.endsWith(".part") && now - it.lastModified() > PART_MAX_AGE_MS) deleted += delete(it)
        }
        return Result(deleted, dirSize(dataDir))
    }
}
