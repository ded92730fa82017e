package app.cartv.tv.data

import fa.a0_2
import fa.p_2
import fa.t
import fa.v_2
import fa.w_2
import fa.y_2
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import x6.s_2

/** Client for the TV backend's HTTP API. */
class Api(val client: t = defaultClient()) {

    companion object {
        /**
         * Prefix for every path given to builder; download takes a full URL instead.
         */
        const val BASE = "https://media-host.example/tv"
        fun defaultClient(): t {
            val builder = fa.s_2()
            builder.w = ga.c_2.b(5L)
            builder.a(10L)
            return t(builder)
        }
        private val JSON: p_2 = s_2.o("application/json")
    }

    private fun body(b: HelloBody): y_2 = f7.f_2.o(appJson.b(HelloBody.serializer(), b), JSON)

    /** GET /api/status with the installed version and the shell flag. */
    suspend fun status(token: String?, version: String, shell: Int): Resp? =
        get("/api/status?v=$version&shell=$shell", token, null)

    /** GET /api/app/latest. */
    suspend fun latest(token: String?): Resp? = get("/api/app/latest", token, null)

    /** GET /api/channels, conditional on the given ETag when there is one. */
    suspend fun channels(token: String?, etag: String?): Resp? =
        exec(builder("/api/channels", token).c().apply { if (etag != null) d("If-None-Match", etag) }.a())

    /** POST /api/watch (bearer): a batch of watch records. */
    suspend fun watch(token: String?, recs: List<WatchRecord>): Resp? =
        exec(builder("/api/watch", token)
            .f(f7.f_2.o(appJson.b(WatchBatch.serializer(), WatchBatch(recs)), JSON)).a())

    /** POST /api/radio/report (bearer): one radio report. */
    suspend fun radioReport(token: String?, item: RadioReport): Resp? =
        exec(builder("/api/radio/report", token)
            .f(f7.f_2.o(appJson.b(RadioReport.serializer(), item), JSON)).a())

    /** POST /api/report (bearer): a batch of reports. */
    suspend fun report(token: String?, recs: List<Report>): Resp? =
        exec(builder("/api/report", token)
            .f(f7.f_2.o(appJson.b(ReportBatch.serializer(), ReportBatch(recs)), JSON)).a())

    /** POST /api/activate (bearer). */
    suspend fun activate(body: HelloBody, token: String?): Resp? =
        exec(builder("/api/activate", token)
            .f(body(body)).a())

    /** Fetches a URL as text with longer timeouts. Returns null on failure or a non-2xx answer. */
    suspend fun download(url: String): String? = withContext(Dispatchers.IO) {
        try {
            val builder = client.a()
            builder.a(30L)
            builder.b(20L)
            val c = t(builder)
            val req = v_2().g(url)
                .d("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36")
                .a()
            // The CancellationException catch below lets coroutine cancellation propagate instead
            // of becoming null.
            c.b(req).e().use { resp -> if (resp.p in 200..299) resp.s?.g() else null }
        } catch (e: CancellationException) { throw e
        } catch (e: Exception) { null }
    }

    /**
     * A null token sends no Authorization header.
     */
    private fun builder(path: String, token: String?): v_2 =
        v_2().g(BASE + path).apply { if (token != null) d("Authorization", "Bearer $token") }

    suspend fun get(path: String, token: String?, etag: String? = null): Resp? =
        exec(builder(path, token).c().apply { if (etag != null) d("If-None-Match", etag) }.a())

    /** POST /api/hello, sent without a token. */
    suspend fun hello(body: HelloBody): Resp? =
        exec(builder("/api/hello", null).f(body(body)).a())

    /** Runs the request on the IO dispatcher; cancellation is rethrown. */
    suspend fun exec(req: w_2, c: t = client): Resp? = withContext(Dispatchers.IO) {
        try {
            // Every HTTP status, including 304 and errors, comes back as a Resp; callers must
            // check the code. A missing body becomes an empty string.
            c.b(req).e().use { r ->
                Resp(r.p, r.s?.g() ?: "", a0_2.b(r, "ETag"), a0_2.b(r, "Date"))
            }
        } catch (e: CancellationException) { throw e }
        // A timeout yields a 599 response marked as timed out.
        catch (e: InterruptedIOException) { Resp(599, "", null, null, true) }
        // Other network failures yield null.
        catch (e: IOException) { null }
        catch (e: RuntimeException) { null }
    }
}
