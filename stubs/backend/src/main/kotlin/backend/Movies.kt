// Movies.kt — the movies part of the backend stand-in (/tv/api/movies/*): search over the release data
// with paging, jobs that advance a step per poll until ready, join/cancel, resume positions, a voice
// recogniser (Debian's pocketsphinx), and the HLS a job plays (guarded by the job's own token).
package backend

import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import kotlin.io.path.createTempDirectory
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class Movies(private val data: Data, private val base: () -> String) {
    private class Job(val id: String, val title: String, val key: String, val durationMin: Int) {
        val token = newId(16)
        @Volatile var step = 0
        @Volatile var cancelled = false
    }
    private class Search(val query: String, val releases: List<JsonObject>)

    private val jobs = ConcurrentHashMap<String, Job>()
    private val searches = ConcurrentHashMap<String, Search>()
    /** Jobs running for everyone since startup (the data's "now"). */
    private val shared = ArrayList<String>()
    /** Device id -> ids of the jobs it picked or joined. */
    private val mine = ConcurrentHashMap<String, MutableSet<String>>()
    /** Device id -> job_key -> Recent, seeded from the data's "recent". */
    private val positions = ConcurrentHashMap<String, ConcurrentHashMap<String, JsonObject>>()

    init {
        for (n in data.nowSeeds) {
            val rel = release(n.id("release_id")) ?: continue
            val fi = n.int("file_index")
            shared += jobFor(rel, fi, fi?.let { episode(rel, it) }).also { it.step = READY }.id
        }
    }

    fun route(r: Req, dev: Device, p: String): Res {
        if (r.method == "GET" && p.startsWith("job/")) return job(p.removePrefix("job/"))
        return when ("${r.method} $p") {
            "GET now" -> json(now(dev))
            "GET recent" -> json(JsonArray(recents(dev).values.sortedByDescending { Instant.parse(it.str("updated_at")) }))
            "POST query" -> find(r, "text")
            "POST search" -> find(r, "query")
            "POST more" -> more(r)
            "POST pick" -> pick(r, dev)
            "POST cancel" -> cancel(r)
            "POST join" -> join(r, dev)
            "PUT pos" -> pos(r, dev)
            "POST voice" -> voice(r)
            else -> err(404, "not_found")
        }
    }

    // ── search ──

    private fun words(s: String) = s.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()

    /** Items sharing the most words with [q] (at least one), case-insensitive. */
    private fun best(items: List<JsonObject>, q: Set<String>, text: (JsonObject) -> String): List<JsonObject> {
        val scored = items.map { it to (words(text(it)) intersect q).size }.filter { it.second > 0 }
        val top = scored.maxOfOrNull { it.second } ?: return emptyList()
        return scored.filter { it.second == top }.map { it.first }
    }

    /** POST query {text, audio?} / search {query, audio?}: releases with the requested audio first, then by seeders. */
    private fun find(r: Req, field: String): Res {
        val b = r.json() ?: return err(400, "bad_json")
        val text = b.str(field)?.trim() ?: return err(400, field)
        val audio = b.str("audio")
        val q = words(text)
        if (q.isEmpty()) return json(buildJsonObject { put("kind", "unsupported"); put("query", text); put("message", "empty query") })
        val releases = best(data.releases, q) { it.str("title").orEmpty() }
            .sortedWith(compareByDescending<JsonObject> { audio != null && audio in it.strings("audio") }.thenByDescending { it.int("seeders") ?: 0 })
        val titles = JsonArray(best(data.titles, q) { "${it.str("original")} ${it.str("query")}" })
        // No release: title suggestions when some match, else an empty "releases" answer (the app shows "none").
        if (releases.isEmpty()) return json(buildJsonObject {
            put("kind", if (titles.isEmpty()) "releases" else "suggestions")
            put("query", text)
            put("releases", JsonArray(emptyList()))
            put("titles", titles)
            if (titles.isEmpty()) { put("total", 0); put("message", "nothing found for \"$text\"") }
            else put("intro", "No releases yet. Did you mean:")
        })
        val id = newId()
        searches[id] = Search(text, releases)
        return json(page(id, 0, titles))
    }

    private fun page(id: String, offset: Int, titles: JsonArray = JsonArray(emptyList())): JsonObject {
        val s = searches.getValue(id)
        return buildJsonObject {
            put("kind", "releases")
            put("query", s.query)
            put("releases", JsonArray(s.releases.drop(offset).take(PAGE).map { it.without("duration_min", "seasons") }))
            put("titles", titles)
            put("search_id", id)
            put("total", s.releases.size)
            put("offset", offset)
        }
    }

    /** POST more {search_id, offset}: the next page of a stored search. */
    private fun more(r: Req): Res {
        val b = r.json() ?: return err(400, "bad_json")
        val id = b.str("search_id")?.takeIf { searches.containsKey(it) } ?: return err(404, "search_expired")
        val offset = b.int("offset")?.takeIf { it >= 0 } ?: return err(400, "offset")
        return json(page(id, offset))
    }

    // ── jobs ──

    private fun release(id: String?) = data.releases.firstOrNull { it.id("release_id") == id }
    private fun episode(rel: JsonObject, idx: Int) = rel["seasons"]?.jsonArray.orEmpty()
        .flatMap { it.jsonObject["eps"]?.jsonArray.orEmpty() }.map { it.jsonObject }.firstOrNull { it.int("idx") == idx }

    /** The job for a release (or one episode of a series); an unfinished job for the same key is shared. */
    private fun jobFor(rel: JsonObject, fileIndex: Int?, ep: JsonObject?): Job {
        val rid = rel.id("release_id")!!
        val key = if (ep != null) "$rid:$fileIndex" else rid
        jobs.values.firstOrNull { it.key == key && !it.cancelled }?.let { return it }
        val title = if (ep != null) "${rel.str("title").orEmpty().substringBefore(" (")} ${ep.str("tag") ?: "#$fileIndex"}"
                    else rel.str("title") ?: rid
        return Job(newId(), title, key, rel.int("duration_min") ?: 90).also { jobs[it.id] = it }
    }

    /** POST pick {release_id, file_index?}: a series without file_index answers its seasons, else a job. */
    private fun pick(r: Req, dev: Device): Res {
        val b = r.json() ?: return err(400, "bad_json")
        val rel = release(b.id("release_id")) ?: return err(404, "release_expired")
        val fi = b.int("file_index")
        val series = rel.bool("series") == true
        if (series && fi == null) return json(buildJsonObject { put("seasons", rel["seasons"] ?: JsonArray(emptyList())) })
        val ep = if (series) episode(rel, fi!!) ?: return err(400, "file_index") else null
        val job = jobFor(rel, fi, ep)
        mine.getOrPut(dev.id) { ConcurrentHashMap.newKeySet() }.add(job.id)
        return json(buildJsonObject { put("job_id", job.id) })
    }

    /** Minutes encoded so far: none while queued or downloading, then a third more per step. */
    private fun encoded(j: Job) = when {
        j.step >= READY -> j.durationMin
        j.step < 3 -> 0
        else -> j.durationMin * (j.step - 2) / (READY - 2)
    }

    private fun view(j: Job) = buildJsonObject {
        val s = j.step
        put("title", j.title)
        put("job_key", j.key)
        when {
            j.cancelled -> { put("state", "cancelled"); put("error", "cancelled") }
            s < 2 -> { put("state", "queued"); put("queue_pos", 2 - s); put("pct", 0.0) }
            else -> {
                put("state", if (s >= READY) "ready" else "preparing")
                put("pct", if (s >= READY) 100.0 else 25.0 * (s - 1))
                put("encoded_min", encoded(j).toDouble())
                put("duration_min", j.durationMin.toDouble())
                // Playable once a minute is encoded (JobResp.canPlay); the token guards the HLS.
                if (encoded(j) >= 1) { put("hls", "${base()}/movies/hls/${j.id}/index.m3u8"); put("token", j.token) }
            }
        }
    }

    /** GET job/{id}: the job as it is now; each poll then moves it one step on (queued 2, 1, preparing x3, ready). */
    private fun job(id: String): Res {
        val j = jobs[id] ?: return err(404, "not_found")
        val v = view(j)
        if (!j.cancelled && j.step < READY) j.step++
        return json(v)
    }

    private fun cancel(r: Req): Res {
        val j = r.json()?.str("job_id")?.let { jobs[it] } ?: return err(404, "not_found")
        val stopped = !j.cancelled && j.step < READY
        j.cancelled = true
        return json(buildJsonObject { put("ok", true); put("stopped", stopped) })
    }

    private fun join(r: Req, dev: Device): Res {
        val j = r.json()?.str("job_id")?.let { jobs[it] }?.takeIf { !it.cancelled } ?: return err(404, "not_found")
        mine.getOrPut(dev.id) { ConcurrentHashMap.newKeySet() }.add(j.id)
        return json(OK)
    }

    /** GET now: the shared jobs and this device's, not cancelled; `preparing` = [encoded_min, duration_min] until ready. */
    private fun now(dev: Device) = JsonArray((shared + mine[dev.id].orEmpty()).distinct().mapNotNull { jobs[it] }
        .filter { !it.cancelled }.map { j ->
            buildJsonObject {
                put("job_id", j.id)
                put("title", j.title)
                if (j.step in 2 until READY) put("preparing", JsonArray(listOf(JsonPrimitive(encoded(j)), JsonPrimitive(j.durationMin))))
            }
        })

    // ── resume positions ──

    private fun recents(dev: Device) = positions.getOrPut(dev.id) {
        ConcurrentHashMap(data.recentSeeds.associateBy { it.str("job_key")!! })
    }

    /** PUT pos {job_key, title, seconds, duration, job_id?}: kept as the device's Recent for that key. */
    private fun pos(r: Req, dev: Device): Res {
        val b = r.json() ?: return err(400, "bad_json")
        val key = b.str("job_key")?.takeIf { it.isNotBlank() } ?: return err(400, "job_key")
        val seconds = b.num("seconds") ?: return err(400, "seconds")
        recents(dev)[key] = buildJsonObject {
            put("job_key", key)
            b.str("job_id")?.let { put("job_id", it) }
            put("title", b.str("title") ?: "")
            put("seconds", seconds)
            put("duration", b.num("duration") ?: 0.0)
            put("updated_at", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString())
        }
        return json(OK)
    }

    // ── voice ──

    /**
     * POST voice (multipart field `audio`, a WAV): checks that the upload is a WAV (RIFF....WAVE, else 400)
     * and answers what [recognise] hears in it, in English.
     */
    private fun voice(r: Req): Res {
        val boundary = r.header("Content-Type")?.substringAfter("boundary=", "")?.substringBefore(';')?.trim('"', ' ')
            ?.takeIf { it.isNotEmpty() } ?: return err(400, "not_multipart")
        val parts = String(r.body, Charsets.ISO_8859_1).split("--$boundary")
        val part = parts.firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"audio\"") } ?: return err(400, "no_audio")
        val wav = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        if (wav.length < 12 || !wav.startsWith("RIFF") || wav.substring(8, 12) != "WAVE") return err(400, "not_wav")
        return json(buildJsonObject {
            put("text", recognise(wav.toByteArray(Charsets.ISO_8859_1)))
            put("lang", "en")
        })
    }

    /**
     * What Debian's pocketsphinx (pocketsphinx_continuous, en-us model) hears in a 16 kHz mono WAV,
     * held to a JSGF grammar of the data's titles; silence or noise gives "".
     */
    private fun recognise(wav: ByteArray): String {
        val dir = createTempDirectory("voice").toFile()
        try {
            val names = data.titles.mapNotNull { it.str("original") }.map { words(it).joinToString(" ") }.filter { it.isNotEmpty() }.distinct()
            File(dir, "titles.gram").writeText("#JSGF V1.0;\ngrammar titles;\npublic <title> = ${names.joinToString(" | ")};\n")
            File(dir, "voice.wav").writeBytes(wav)
            val p = ProcessBuilder("pocketsphinx_continuous", "-infile", "voice.wav", "-jsgf", "titles.gram", "-logfn", "/dev/null")
                .directory(dir).redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val heard = p.inputStream.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
            p.waitFor()
            return heard.joinToString(" ")
        } finally {
            dir.deleteRecursively()
        }
    }

    // ── HLS of a job ──

    /** /movies/hls/<job>/index.m3u8 and /<job>/<n>.ts, for the job's own bearer token only. */
    fun hls(r: Req, rest: String): Res {
        val j = jobs[rest.substringBefore('/')]?.takeIf { !it.cancelled } ?: return err(404, "not_found")
        if (r.bearer != j.token) return err(401, "unauthorized")
        val file = rest.substringAfter('/', "")
        if (file == "index.m3u8") return Res(200, moviePlaylist(encoded(j), j.durationMin).toByteArray(), M3U8)
        val n = Regex("(\\d+)\\.ts").matchEntire(file)?.groupValues?.get(1)?.toIntOrNull()
        return if (n != null && n < encoded(j)) Res(200, TS_SEGMENT, "video/mp2t") else err(404, "not_found")
    }

    companion object {
        /** Releases per page of a search. */
        const val PAGE = 2
        /** The step at which a job is ready. */
        const val READY = 5
    }
}
