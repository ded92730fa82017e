package app.cartv.tv.data

import java.io.File

/** Persists a [ChannelList] to a file. */
class ChannelCache(private val file: File) {
    /**
     * Unreadable or corrupt files give null, like a missing cache.
     */
    fun load(): ChannelList? = try {
        if (file.exists()) appJson.decodeFromString(ChannelList.serializer(), file.readText()) else null
    } catch (_: Exception) { null }

    fun save(list: ChannelList) {
        // Write to a temporary file first, then move it over the cache file.
        val tmp = File(file.path + ".tmp")
        tmp.writeText(appJson.encodeToString(ChannelList.serializer(), list))
        // Renaming over an existing file can fail; delete it and retry, ignoring a second failure.
        if (!tmp.renameTo(file)) {
            file.delete()
            tmp.renameTo(file)
        }
    }

    /**
     * Deletes the channel cache and any leftover `.tmp` from an interrupted [save].
     */
    fun wipe() {
        file.delete()
        File(file.path + ".tmp").delete()
    }
}
