package app.cartv.tv.data

/**
 * Holds a response's code, body, etag and date; parse decodes the body, returning null on any
 * exception.
 */
class Resp(
    val code: Int,
    val body: String,
    val etag: String?,
    val date: String? = null,
    val timedOut: Boolean = false,
) {
    inline fun <reified T> parse(): T? = try {
        appJson.decodeFromString<T>(body)
    } catch (_: Exception) {
        null
    }
}
