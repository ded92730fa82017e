// Backend.kt — a working stand-in for the app's backend (BASE + path, BASE = http://127.0.0.1:PORT/tv),
// written from the app's callers: sign-in, channel list, reports, radio, movies, updates and downloads.
// The real backend is also the licence server; this one issues no licence token and refuses every
// activation. It listens on 127.0.0.1 only and keeps its state in memory.
package backend

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A device that said hello; [token] is its bearer token. */
class Device(val id: String, val token: String, val name: String) {
    @Volatile var appVersion: String? = null
    @Volatile var shell: Int = 0
}

class Backend(private val requestedPort: Int = 0) {
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    val port: Int get() = server?.address?.port ?: error("not started")
    val base: String get() = "http://127.0.0.1:$port/tv"

    /** Movies are licence-gated and this server never grants them; only a test's own call sets this. */
    @Volatile var moviesGranted = false

    private val reportList = CopyOnWriteArrayList<JsonObject>()
    private val watchList = CopyOnWriteArrayList<JsonObject>()
    private val radioReportList = CopyOnWriteArrayList<JsonObject>()
    /** POST /api/report items, as sent. */
    val reports: List<JsonObject> get() = reportList
    /** POST /api/watch sessions, as sent. */
    val watches: List<JsonObject> get() = watchList
    /** POST /api/radio/report bodies, as sent. */
    val radioReports: List<JsonObject> get() = radioReportList

    private val byToken = ConcurrentHashMap<String, Device>()
    private val byDevice = ConcurrentHashMap<String, Device>()
    private val deadStations: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Downloadable files under /tv/dl/<name>. */
    private val files = ConcurrentHashMap<String, ByteArray>()
    @Volatile private var codeOffer: JsonObject? = null

    lateinit var data: Data
        private set
    private lateinit var movies: Movies

    fun start(): Backend {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        server = s
        data = Data(base)
        movies = Movies(data) { base }
        files[data.updateFile] = data.updateBytes
        pool = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/tv/") { ex -> serve(ex) }
        s.start()
        return this
    }

    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
    }

    /** Offers a code pack on GET /api/app/code (204 until a test calls this); [bytes] is its payload. */
    fun offerCode(versionCode: Int, bytes: ByteArray, minShell: Int = 0, revoke: List<Int> = emptyList()) {
        val name = "code-$versionCode.apk"
        files[name] = bytes
        codeOffer = buildJsonObject {
            put("versionCode", versionCode)
            put("versionName", "code-$versionCode")
            put("sha256", sha256(bytes))
            put("size", bytes.size)
            put("minShell", minShell)
            put("url", "$base/dl/$name")
            put("revoke", JsonArray(revoke.map { JsonPrimitive(it) }))
        }
    }

    private fun serve(ex: com.sun.net.httpserver.HttpExchange) {
        try {
            val res = try { route(Req(ex)) } catch (e: Exception) { err(500, "internal: ${e.message}") }
            res.headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
            if (res.body.isNotEmpty()) ex.responseHeaders.set("Content-Type", res.type)
            val noBody = res.code == 204 || res.code == 304 || res.body.isEmpty() || ex.requestMethod == "HEAD"
            ex.sendResponseHeaders(res.code, if (noBody) -1 else res.body.size.toLong())
            if (!noBody) ex.responseBody.use { it.write(res.body) }
        } finally {
            ex.close()
        }
    }

    private fun route(r: Req): Res {
        val p = r.path
        // Open endpoints: sign-in, activation, and what players and the M3U fallback fetch without a token.
        when ("${r.method} $p") {
            "POST /api/hello" -> return hello(r)
            "GET /api/status" -> return status(r)
            "POST /api/activate" -> return err(400, "bad_code")   // the licence server never activates
            "GET /m3u/extra.m3u" -> return Res(200, data.m3u.toByteArray(), "audio/x-mpegurl")
        }
        if (r.method == "GET" && p.startsWith("/stream/")) return stream(p.removePrefix("/stream/"))
        if (p.startsWith("/movies/hls/")) return movies.hls(r, p.removePrefix("/movies/hls/"))
        if (!p.startsWith("/api/") && !p.startsWith("/dl/")) return err(404, "not_found")

        val dev = r.bearer?.let { byToken[it] } ?: return err(401, "unauthorized")
        if (p.startsWith("/api/movies/")) {
            return if (!moviesGranted) err(403, "movies_locked") else movies.route(r, dev, p.removePrefix("/api/movies/"))
        }
        if (r.method == "GET" && p.startsWith("/dl/")) {
            val bytes = files[p.removePrefix("/dl/")] ?: return err(404, "not_found")
            return ranged(r, bytes, "application/vnd.android.package-archive")
        }
        return when ("${r.method} $p") {
            "GET /api/channels" -> tagged(r, data.channelList)
            "POST /api/report" -> store(r, "reports", reportList) { it.str("stream_id") != null && it.str("url") != null &&
                it.bool("ok") != null && it.str("kind") in setOf("play", "probe") && it.str("at") != null }
            "POST /api/watch" -> store(r, "sessions", watchList) { true }
            "GET /api/radio/countries" -> tagged(r, countries())
            "GET /api/radio" -> tagged(r, stations(r.query["country"]))
            "GET /api/radio/search" -> json(search(r.query["q"].orEmpty(), r.query["limit"]?.toIntOrNull() ?: 50))
            "POST /api/radio/report" -> radioReport(r)
            "GET /api/app/latest" -> json(data.latest)
            "GET /api/app/code" -> codeOffer?.let { json(it) } ?: Res(204)
            else -> err(404, "not_found")
        }
    }

    // ── sign-in ──

    private fun hello(r: Req): Res {
        val b = r.json() ?: return err(400, "bad_json")
        val id = b.str("device_id")?.takeIf { it.isNotBlank() } ?: return err(400, "device_id")
        val dev = byDevice.computeIfAbsent(id) {
            Device(id, newId(24), b.str("model")?.takeIf { m -> m.isNotBlank() } ?: "TV ${id.take(6)}")
        }
        byToken[dev.token] = dev
        dev.appVersion = b.str("app_version")
        dev.shell = b.int("shell") ?: 0
        return json(auth(dev))
    }

    private fun status(r: Req): Res {
        val dev = r.bearer?.let { byToken[it] } ?: return err(401, "unauthorized")
        r.query["v"]?.let { dev.appVersion = it }
        r.query["shell"]?.toIntOrNull()?.let { dev.shell = it }
        return json(auth(dev))
    }

    /** AuthResp: no `lic` (no licence is issued); `now` in epoch seconds, as Repo.noteServerTime reads it. */
    private fun auth(dev: Device) = buildJsonObject {
        put("token", dev.token)
        put("name", dev.name)
        put("movies", moviesGranted)
        put("now", System.currentTimeMillis() / 1000)
        put("list_version", data.listVersion)
        put("disabled", false)
    }

    // ── reports ──

    /** Parses body[key] as a list of objects, checks each with [valid], stores them, answers {"ok":true}. */
    private fun store(r: Req, key: String, into: MutableList<JsonObject>, valid: (JsonObject) -> Boolean): Res {
        val items = (r.json()?.get(key) as? JsonArray)?.map { it as? JsonObject ?: return err(400, "bad_$key") }
            ?: return err(400, "bad_$key")
        if (!items.all(valid)) return err(400, "bad_$key")
        into.addAll(items)
        return json(OK)
    }

    // ── live streams ──

    /** /stream/<id>.m3u8 is a live playlist, /stream/<id>/<n>.ts a segment, for ids named in the data. */
    private fun stream(rest: String): Res {
        val id = rest.substringBefore('/').removeSuffix(".m3u8")
        if (id !in data.streamIds) return err(404, "no_stream")
        return if (rest.endsWith(".m3u8") && '/' !in rest) Res(200, livePlaylist(id).toByteArray(), M3U8)
        else if (Regex("[^/]+/\\d+\\.ts").matches(rest)) Res(200, TS_SEGMENT, "video/mp2t")
        else err(404, "no_stream")
    }

    // ── radio ──

    private fun station(s: JsonObject) = JsonObject(s + ("dead" to JsonPrimitive(s.str("id") in deadStations)))

    private fun countries() = buildJsonObject {
        put("version", data.countriesVersion)
        put("countries", JsonArray(data.countries.map { c ->
            val n = data.stations.count { it.str("country") == c.str("iso2") }
            JsonObject(c + ("count" to JsonPrimitive(n)))
        }))
    }

    private fun stations(country: String?): JsonObject {
        val iso = country.orEmpty().uppercase()
        return buildJsonObject {
            put("version", data.stationsVersion)
            put("country", iso)
            put("stations", JsonArray(data.stations.filter { it.str("country") == iso }.sortedBy { it.int("rank") ?: Int.MAX_VALUE }.map(::station)))
        }
    }

    /** Case-insensitive match of [q] in a station's name, city or genres; best rank first. */
    private fun search(q: String, limit: Int): JsonObject {
        val needle = q.trim().lowercase()
        val hits = if (needle.isEmpty()) emptyList() else data.stations.filter { s ->
            val hay = listOfNotNull(s.str("name"), s.str("city")) + s["genres"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
            hay.any { needle in it.lowercase() }
        }
        return buildJsonObject {
            put("stations", JsonArray(hits.sortedBy { it.int("rank") ?: Int.MAX_VALUE }.take(limit.coerceIn(1, 200)).map(::station)))
        }
    }

    /** {station_id, stream_url, kind?}: stored; a dead report makes the station `dead: true` from then on. */
    private fun radioReport(r: Req): Res {
        val b = r.json() ?: return err(400, "bad_json")
        val id = b.str("station_id") ?: return err(400, "station_id")
        if (b.str("stream_url") == null) return err(400, "stream_url")
        if (data.stations.none { it.str("id") == id }) return err(404, "no_station")
        radioReportList.add(b)
        if ((b.str("kind") ?: "dead") == "dead") deadStations.add(id)   // kind defaults to "dead" (RadioReport)
        return json(OK)
    }
}

/** Starts the stand-in on 127.0.0.1:args[0] (default 8787) and blocks. */
fun main(args: Array<String>) {
    val b = Backend(args.getOrNull(0)?.toIntOrNull() ?: 8787).start()
    println("backend stand-in listening at ${b.base}")
    Thread.currentThread().join()
}
