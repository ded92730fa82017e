/*
 * Builds JSON request bodies for movies requests and decodes their replies into typed objects, all
 * through MoviesJson. Each builder fills a JsonObject with buildJsonObject and serializes it with
 * toString, adding an optional key only when its argument is non-null. Each parser decodes with
 * the type's serializer and turns any thrown Exception into null, so callers must read null as an
 * undecodable reply. The object holds no state, so its methods can be called in any order.
 */
package app.cartv.tv.data

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Request bodies and response parsing for movies requests. Each parser
 * returns null when the body can't be decoded.
 */
object MoviesParse {
    fun cancel(body: String): CancelResp? =
        try {
            // MoviesJson ignores keys that CancelResp lacks, so extra server fields don't turn
            // this into null.
            MoviesJson.decodeFromString(CancelResp.serializer(), body)
        } catch (e: Exception) {
            // Malformed JSON and a missing required field both end up here.
            null
        }

    fun cancelBody(jobId: String): String =
        buildJsonObject {
            // For jobId "abc" this yields {"job_id":"abc"}.
            put("job_id", jobId)
        }.toString()

    fun error(body: String): String? =
        try {
            MoviesJson.decodeFromString(ErrorResp.serializer(), body).error
        } catch (e: Exception) {
            null
        }

    fun job(body: String): JobResp? =
        try {
            MoviesJson.decodeFromString(JobResp.serializer(), body)
        } catch (e: Exception) {
            null
        }

    fun now(body: String): List<NowStream>? =
        try {
            // A JSON array is expected: an object body throws and yields null, while [] yields an
            // empty list.
            MoviesJson.decodeFromString(ListSerializer(NowStream.serializer()), body)
        } catch (e: Exception) {
            null
        }

    /** The `ok` flag of a cancel-shaped reply. */
    fun ok(body: String): Boolean? =
        try {
            // Any body that decodes as a CancelResp yields its flag.
            MoviesJson.decodeFromString(CancelResp.serializer(), body).ok
        } catch (e: Exception) {
            null
        }

    fun pick(body: String): PickResp? =
        try {
            MoviesJson.decodeFromString(PickResp.serializer(), body)
        } catch (e: Exception) {
            null
        }

    /** `{"release_id", "file_index"?, "audio"?}` — optional keys are omitted when null. */
    fun pickBody(releaseId: JsonElement, fileIndex: Int?, audio: String? = null): String =
        buildJsonObject {
            // Taking a JsonElement keeps the id's JSON type, number or string, as given.
            put("release_id", releaseId)
            fileIndex?.let { put("file_index", it) }
            audio?.let { put("audio", it) }
        }.toString()

    /** Playback position body; `job_id` is attached only when given. */
    fun posBody(jobKey: String, title: String, seconds: Double, duration: Double, jobId: String? = null): String =
        buildJsonObject {
            put("job_key", jobKey)
            put("title", title)
            put("seconds", seconds)
            put("duration", duration)
            jobId?.let { put("job_id", it) }
        }.toString()

    fun query(body: String): QueryResp? =
        try {
            MoviesJson.decodeFromString(QueryResp.serializer(), body)
        } catch (e: Exception) {
            null
        }

    /** `{"text": text}` plus `audio` when given. */
    fun queryBody(text: String, audio: String? = null): String =
        buildJsonObject {
            put("text", text)
            audio?.let { put("audio", it) }
        }.toString()

    fun recent(body: String): List<Recent>? =
        try {
            // Follows the same array rule as now.
            MoviesJson.decodeFromString(ListSerializer(Recent.serializer()), body)
        } catch (e: Exception) {
            null
        }

    /** `{"query": q}` plus `audio` when given. */
    fun searchBody(q: String, audio: String? = null): String =
        buildJsonObject {
            put("query", q)
            // For q "dune" and audio "en" the body is {"query":"dune","audio":"en"}.
            audio?.let { put("audio", it) }
        }.toString()

    fun voice(body: String): VoiceResp? =
        try {
            MoviesJson.decodeFromString(VoiceResp.serializer(), body)
        } catch (e: Exception) {
            // As in the other parsers, null here can't tell a bad body from a wrong shape.
            null
        }
}
