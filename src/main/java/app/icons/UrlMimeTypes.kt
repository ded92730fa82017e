package app.icons

/**
 * Определяет MIME-тип потока для URL по расширению пути.
 * Прямые медиафайлы дают null; прочие пути считаются HLS, если preferHlsWhenAmbiguous.
 */
object UrlMimeTypes {
    fun mimeTypeFor(url: String, preferHlsWhenAmbiguous: Boolean): String? {
        // Lowercasing and dropping the query let "A.M3U8?t=1" match ".m3u8". A "#" fragment is not
        // removed.
        val path = url.lowercase().substringBefore('?')
        return when {
            path.endsWith(".mpd") -> "application/dash+xml"
            path.endsWith(".m3u8") || path.endsWith(".m3u") -> "application/x-mpegURL"
            // Known direct media files return null whatever the flag says.
            path.endsWith(".ts") || path.endsWith(".mp4") || path.endsWith(".mkv") ||
                path.endsWith(".aac") || path.endsWith(".mp3") -> null
            preferHlsWhenAmbiguous -> "application/x-mpegURL"
            else -> null
        }
    }
}
