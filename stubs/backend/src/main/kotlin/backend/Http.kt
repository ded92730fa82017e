// Http.kt — small request/response helpers for the backend stand-in: the request wrapper, JSON
// answers with ETag/304, Range downloads, HLS playlists and tiny MPEG-TS segments.
package backend

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** One request; [path] is the part after the /tv prefix. */
class Req(val ex: HttpExchange) {
    val method: String = ex.requestMethod
    val path: String = ex.requestURI.rawPath.removePrefix("/tv")
    val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
    val body: ByteArray by lazy { ex.requestBody.readBytes() }
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    val bearer: String? get() = header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()
    /** The body as a JSON object, or null when it is not one. */
    fun json(): JsonObject? = try { Json.parseToJsonElement(body.decodeToString()).jsonObject } catch (e: Exception) { null }

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
}

/** One answer; an empty body on 204/304 is sent without a body. */
class Res(val code: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json",
          val headers: Map<String, String> = emptyMap())

fun json(j: JsonElement, code: Int = 200, headers: Map<String, String> = emptyMap()) =
    Res(code, j.toString().toByteArray(), "application/json; charset=utf-8", headers)

fun err(code: Int, error: String) = json(buildJsonObject { put("error", error) }, code)

val OK: JsonObject = buildJsonObject { put("ok", true) }

/** JSON with an ETag (a hash of the body); a matching If-None-Match gives 304 with no body. */
fun tagged(r: Req, j: JsonElement): Res {
    val text = j.toString()
    val tag = "\"" + sha256(text.toByteArray()).take(16) + "\""
    val sent = r.header("If-None-Match")?.split(',')?.map { it.trim().removePrefix("W/") }.orEmpty()
    return if (tag in sent) Res(304, headers = mapOf("ETag" to tag)) else json(j, 200, mapOf("ETag" to tag))
}

/** A file answer honouring `Range: bytes=N-` (and N-M): 200 full, 206 partial, 416 past the end. */
fun ranged(r: Req, bytes: ByteArray, type: String): Res {
    val m = Regex("bytes=(\\d+)-(\\d*)").matchEntire(r.header("Range")?.trim() ?: "")
        ?: return Res(200, bytes, type, mapOf("Accept-Ranges" to "bytes"))
    val from = m.groupValues[1].toLong()
    if (from >= bytes.size) return Res(416, headers = mapOf("Content-Range" to "bytes */${bytes.size}"))
    val to = (m.groupValues[2].toLongOrNull() ?: Long.MAX_VALUE).coerceAtMost(bytes.size - 1L)
    if (to < from) return Res(416, headers = mapOf("Content-Range" to "bytes */${bytes.size}"))
    return Res(206, bytes.copyOfRange(from.toInt(), to.toInt() + 1), type,
        mapOf("Content-Range" to "bytes $from-$to/${bytes.size}", "Accept-Ranges" to "bytes"))
}

const val M3U8 = "application/vnd.apple.mpegurl"

/** A live media playlist: a window of three 6 s segments that slides with the clock. */
fun livePlaylist(name: String): String {
    val seq = System.currentTimeMillis() / 6000 - 2
    return buildString {
        append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:$seq\n")
        for (i in seq until seq + 3) append("#EXTINF:6.0,\n$name/$i.ts\n")
    }
}

/** A movie playlist of one-minute segments: [encodedMin] of them; ENDLIST once all are there. */
fun moviePlaylist(encodedMin: Int, durationMin: Int): String = buildString {
    val done = encodedMin >= durationMin
    append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:60\n#EXT-X-MEDIA-SEQUENCE:0\n")
    append(if (done) "#EXT-X-PLAYLIST-TYPE:VOD\n" else "#EXT-X-PLAYLIST-TYPE:EVENT\n")
    for (i in 0 until encodedMin) append("#EXTINF:60.0,\n$i.ts\n")
    if (done) append("#EXT-X-ENDLIST\n")
}

/** A tiny valid MPEG-TS segment: eight null packets (PID 0x1FFF). */
val TS_SEGMENT: ByteArray = ByteArray(188 * 8) { i ->
    when (i % 188) { 0 -> 0x47; 1 -> 0x1F; 2 -> 0xFF.toByte().toInt(); 3 -> 0x10; else -> 0xFF.toByte().toInt() }.toByte()
}

fun sha256(b: ByteArray): String = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

private val random = SecureRandom()
fun newId(bytes: Int = 12): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

// JSON field access that tolerates a missing or mistyped field (null then).
fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.takeIf { it.isString }?.content
fun JsonObject.int(k: String): Int? = (this[k] as? JsonPrimitive)?.intOrNull
fun JsonObject.num(k: String): Double? = (this[k] as? JsonPrimitive)?.takeIf { !it.isString }?.doubleOrNull
fun JsonObject.bool(k: String): Boolean? = (this[k] as? JsonPrimitive)?.takeIf { !it.isString }?.booleanOrNull
/** A string or number id as text (release ids may come either way). */
fun JsonObject.id(k: String): String? = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/** The object without the given keys (server-side fields that the app does not get). */
fun JsonObject.without(vararg keys: String) = JsonObject(filterKeys { it !in keys })

/** A JSON array of strings as a list (empty when absent). */
fun JsonObject.strings(k: String): List<String> = (this[k] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
