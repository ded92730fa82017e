package app.cartv.tv.data

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Client for the TV backend's HTTP API. */
class Api(val client: OkHttpClient = defaultClient()) {

    companion object {
        /**
         * Prefix for every path given to builder; download takes a full URL instead.
         */
        val BASE: String = System.getProperty("cartv.base") ?: "https://media-host.example/tv"
        fun defaultClient(): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        private val JSON = "application/json".toMediaType()
    }

    private fun body(b: HelloBody) = appJson.encodeToString(HelloBody.serializer(), b).toRequestBody(JSON)

    /** GET /api/status with the installed version and the shell flag. */
    suspend fun status(token: String?, version: String, shell: Int): Resp? =
        get("/api/status?v=$version&shell=$shell", token, null)

    /** GET /api/app/latest. */
    suspend fun latest(token: String?): Resp? = get("/api/app/latest", token, null)

    /** GET /api/channels, conditional on the given ETag when there is one. */
    suspend fun channels(token: String?, etag: String?): Resp? =
        exec(builder("/api/channels", token).get().apply { if (etag != null) header("If-None-Match", etag) }.build())

    /** POST /api/watch (bearer): a batch of watch records. */
    suspend fun watch(token: String?, recs: List<WatchRecord>): Resp? =
        exec(builder("/api/watch", token)
            .post(appJson.encodeToString(WatchBatch.serializer(), WatchBatch(recs)).toRequestBody(JSON)).build())

    /** POST /api/radio/report (bearer): one radio report. */
    suspend fun radioReport(token: String?, item: RadioReport): Resp? =
        exec(builder("/api/radio/report", token)
            .post(appJson.encodeToString(RadioReport.serializer(), item).toRequestBody(JSON)).build())

    /** POST /api/report (bearer): a batch of reports. */
    suspend fun report(token: String?, recs: List<Report>): Resp? =
        exec(builder("/api/report", token)
            .post(appJson.encodeToString(ReportBatch.serializer(), ReportBatch(recs)).toRequestBody(JSON)).build())

    /** POST /api/activate (bearer). */
    suspend fun activate(body: HelloBody, token: String?): Resp? =
        exec(builder("/api/activate", token)
            .post(body(body)).build())

    /** Fetches a URL as text with longer timeouts. Returns null on failure or a non-2xx answer. */
    suspend fun download(url: String): String? = withContext(Dispatchers.IO) {
        try {
            val c = client.newBuilder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS).build()
            val req = Request.Builder().url(url)
                .header("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36")
                .build()
            // The CancellationException catch below lets coroutine cancellation propagate instead
            // of becoming null.
            c.newCall(req).execute().use { resp -> if (resp.code in 200..299) resp.body?.string() else null }
        } catch (e: CancellationException) { throw e
        } catch (e: Exception) { null }
    }

    /**
     * A null token sends no Authorization header.
     */
    private fun builder(path: String, token: String?): Request.Builder =
        Request.Builder().url(BASE + path).apply { if (token != null) header("Authorization", "Bearer $token") }

    suspend fun get(path: String, token: String?, etag: String? = null): Resp? =
        exec(builder(path, token).get().apply { if (etag != null) header("If-None-Match", etag) }.build())

    /** POST /api/hello, sent without a token. */
    suspend fun hello(body: HelloBody): Resp? =
        exec(builder("/api/hello", null).post(body(body)).build())

    /** Runs the request on the IO dispatcher; cancellation is rethrown. */
    suspend fun exec(req: Request, c: OkHttpClient = client): Resp? = withContext(Dispatchers.IO) {
        try {
            // Every HTTP status, including 304 and errors, comes back as a Resp; callers must
            // check the code. A missing body becomes an empty string.
            c.newCall(req).execute().use { r ->
                Resp(r.code, r.body?.string() ?: "", r.header("ETag"), r.header("Date"))
            }
        } catch (e: CancellationException) { throw e }
        // A timeout yields a 599 response marked as timed out.
        catch (e: InterruptedIOException) { Resp(599, "", null, null, true) }
        // Other network failures yield null.
        catch (e: IOException) { null }
        catch (e: RuntimeException) { null }
    }
}
