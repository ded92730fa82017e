// Data.kt — the backend stand-in's data, loaded from the class path (resources/backend/) with
// {base} replaced by the server's own base URL, plus what is computed from it at startup.
package backend

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Data(private val base: String) {
    private val texts = HashMap<String, String>()

    private fun bytes(name: String): ByteArray =
        Data::class.java.getResourceAsStream("/backend/$name")?.use { it.readBytes() } ?: error("missing resource $name")
    private fun text(name: String) = texts.getOrPut(name) { bytes(name).decodeToString().replace("{base}", base) }
    private fun obj(name: String) = Json.parseToJsonElement(text(name)).jsonObject
    private fun JsonObject.list(k: String) = (this[k] as? JsonArray)?.map { it.jsonObject }.orEmpty()

    // TV: the list, with groups, genres and langs computed from the channels.
    private val tv = obj("channels.json")
    val listVersion: Long = tv["version"]!!.jsonPrimitive.long
    val channels: List<JsonObject> = tv.list("channels")
    val channelList: JsonObject = buildJsonObject {
        put("version", listVersion)
        put("generated_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        put("sources", tv["sources"]!!)
        put("groups", strings(channels.mapNotNull { it.str("group") }))
        put("genres", strings(channels.mapNotNull { it.str("genre") }))
        put("langs", strings(channels.flatMap { c -> c["langs"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content } }))
        put("channels", JsonArray(channels))
        put("disabled", false)
    }
    val m3u: String = text("extra.m3u")

    // Radio.
    private val radioCountries = obj("radio-countries.json")
    private val radioStations = obj("radio-stations.json")
    val countriesVersion: Long = radioCountries["version"]!!.jsonPrimitive.long
    val countries: List<JsonObject> = radioCountries.list("countries")
    val stationsVersion: Long = radioStations["version"]!!.jsonPrimitive.long
    val stations: List<JsonObject> = radioStations.list("stations")

    // Movies.
    private val movies = obj("movies.json")
    val releases: List<JsonObject> = movies.list("releases")
    val titles: List<JsonObject> = movies.list("titles")
    val nowSeeds: List<JsonObject> = movies.list("now")
    val recentSeeds: List<JsonObject> = movies.list("recent")

    /** Ids served under /tv/stream/<id>.m3u8: every such URL named in the data. */
    val streamIds: Set<String> = listOf("channels.json", "extra.m3u", "radio-stations.json")
        .flatMap { f -> Regex(Regex.escape("$base/stream/") + "([A-Za-z0-9_-]+)\\.m3u8").findAll(text(f)).map { it.groupValues[1] } }
        .toSet()

    // The update descriptor, with sha256, size and url of its file computed here.
    private val update = obj("update.json")
    val updateFile: String = update.str("file")!!
    val updateBytes: ByteArray = bytes(updateFile)
    val latest: JsonObject = buildJsonObject {
        put("versionCode", update.int("versionCode")!!)
        put("versionName", update.str("versionName") ?: "")
        put("sha256", sha256(updateBytes))
        put("size", updateBytes.size)
        put("url", "$base/dl/$updateFile")
        update.str("notes")?.let { put("notes", it) }
    }
}

/** Distinct strings, in order, as a JSON array. */
private fun strings(l: List<String>) = JsonArray(l.distinct().map { JsonPrimitive(it) })
