package app.cartv.tv.data

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Movies endpoints. Every call runs the same bearer / one-401-refresh / one-2 s-retry flow, with a
 * longer-timeout client for the long operations, and settles into the specific errors: `Slow` on a
 * timeout (no retry), `NotFound`/`ReleaseExpired`/`SearchExpired` on a 404, `LicenceRequired` on a
 * 402 (via [onLicence]), `Locked` on a 403 (via [onLocked]), `RateLimited` on a 429, the rest
 * `Unreachable` or `Err`.
 */
class MoviesApi(
    private val api: Api,
    private val token: () -> String?,
    private val refreshToken: suspend () -> Boolean,
    /** Invoked on a 403. */
    private val onLocked: () -> Unit,
    /** Invoked with the response body on a 402; a no-op by default. */
    private val onLicence: (String) -> Unit = {},
) {
    private val json = "application/json".toMediaType()

    // The long ops (pick/query/search/voice) run on a client derived from [Api]'s, with longer timeouts.
    private val longClient = api.client.newBuilder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(55, TimeUnit.SECONDS)
        .build()

    private fun post(b: Request.Builder, body: String) = b.post(body.toRequestBody(json))

    /**
     * Bearer + one 401-triggered refresh + one 2 s retry on a missing or 5xx response, on the movies base.
     * [longTimeout] swaps in the long-timeout client for the long ops. Settles into a [MResult].
     */
    private suspend fun <T> call(
        path: String,
        longTimeout: Boolean = false,
        build: (Request.Builder) -> Request.Builder,
        parse: (String) -> T?,
    ): MResult<T> {
        // Each flag allows its step once per call, so one call sends at most three requests: for
        // example a 503, then a 401, then the request after the refresh.
        var refreshed = false
        var retried = false
        while (true) {
            // With no token, a refresh is tried first; if it fails, or the token is still missing
            // after it, the call settles as Unreachable without sending anything.
            val tok = token() ?: if (!refreshed && refreshToken()) {
                token() ?: return MResult.Unreachable
            } else {
                return MResult.Unreachable
            }
            // The request is rebuilt on every pass so that a refreshed token goes into the header
            // and [build] produces a fresh body.
            val req = build(Request.Builder().url(Api.BASE + path).header("Authorization", "Bearer $tok")).build()
            val r = api.exec(req, if (longTimeout) longClient else api.client)
            when {
                // A single retry after 2 s when there is no response or a 5xx other than a timeout.
                (r == null || (r.code >= 500 && !r.timedOut)) && !retried -> {
                    retried = true
                    // This only suspends the coroutine. The loop then reads the token again before
                    // resending.
                    delay(2_000)
                }

                else -> {
                    if (r == null) return MResult.Unreachable
                    // A timeout settles as Slow and is not retried.
                    if (r.timedOut) return MResult.Slow
                    return when {
                        r.code == 401 && !refreshed -> {
                            refreshed = true
                            refreshToken()
                            // `continue` leaves the `return when` unfinished and restarts the
                            // loop. A second 401 falls through to Err(401).
                            continue
                        }

                        r.code == 402 -> { onLicence(r.body); MResult.LicenceRequired }
                        r.code == 403 -> { onLocked(); MResult.Locked }
                        r.code == 429 -> MResult.RateLimited
                        r.code == 404 -> when (MoviesParse.error(r.body)) {
                            "release_expired" -> MResult.ReleaseExpired
                            "search_expired" -> MResult.SearchExpired
                            else -> MResult.NotFound
                        }

                        // A 5xx reaches this point only after the single retry has been used.
                        r.code >= 500 -> MResult.Unreachable
                        // A 2xx whose body [parse] rejects settles as Err with that 2xx code.
                        r.code !in 200..299 -> MResult.Err(r.code)
                        else -> parse(r.body)?.let { MResult.Ok(it) } ?: MResult.Err(r.code)
                    }
                }
            }
        }
    }

    suspend fun now(): MResult<List<NowStream>> = call("/api/movies/now", false, { it.get() }, MoviesParse::now)

    suspend fun recent(): MResult<List<Recent>> = call("/api/movies/recent", false, { it.get() }, MoviesParse::recent)

    suspend fun query(
        q: String,
        audio: String? = null,
    ): MResult<QueryResp> = call("/api/movies/query", true, { post(it, MoviesParse.queryBody(q, audio)) }, MoviesParse::query)

    suspend fun search(
        q: String,
        audio: String? = null,
    ): MResult<QueryResp> = call("/api/movies/search", true, { post(it, MoviesParse.searchBody(q, audio)) }, MoviesParse::query)

    suspend fun pick(
        releaseId: kotlinx.serialization.json.JsonElement,
        fileIndex: Int? = null,
        audio: String? = null,
    ): MResult<PickResp> = call("/api/movies/pick", true, { post(it, MoviesParse.pickBody(releaseId, fileIndex, audio)) }, MoviesParse::pick)

    suspend fun more(searchId: String, offset: Int, audio: String? = null): MResult<QueryResp> =
        call("/api/movies/more", false, { post(it, ReleasePaging.moreBody(searchId, offset, audio)) }, MoviesParse::query)

    suspend fun cancel(jobId: String): MResult<CancelResp> = call("/api/movies/cancel", false, { post(it, MoviesParse.cancelBody(jobId)) }, MoviesParse::cancel)

    // The join body is built by cancelBody; it carries only the job id.
    suspend fun join(jobId: String): MResult<Boolean> = call("/api/movies/join", false, { post(it, MoviesParse.cancelBody(jobId)) }, MoviesParse::ok)

    // [jobId] is the job path segment. The bearer still comes from the class's token
    // supplier.
    suspend fun job(jobId: String): MResult<JobResp> = call("/api/movies/job/$jobId", false, { it.get() }, MoviesParse::job)

    suspend fun voice(wav: ByteArray): MResult<VoiceResp> = call(
        "/api/movies/voice",
        true,
        {
            it.post(
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("audio", "voice.wav", wav.toRequestBody("audio/wav".toMediaType())).build(),
            )
        },
        MoviesParse::voice,
    )

    /** PUT /tv/api/movies/pos with the playback position; the raw body is the result. */
    suspend fun putPos(
        jobKey: String,
        title: String,
        seconds: Double,
        duration: Double,
        jobId: String,
    ): MResult<String> = call(
        "/api/movies/pos",
        false,
        {
            // Because `{ it }` never returns null, every 2xx settles as Ok with the raw body.
            it.method("PUT", MoviesParse.posBody(jobKey, title, seconds, duration, jobId).toRequestBody(json))
        },
        { it },
    )

    // The request lambdas above as statics, as MoviesApiCallback, MoviesApiJob,
    // MoviesApiNamedCallback, CaptureFunction and DispatchCallback call them.
    companion object {
        @JvmStatic fun queryRequest(api: MoviesApi, q: String, audio: String?, b: Request.Builder) = api.post(b, MoviesParse.queryBody(q, audio))

        @JvmStatic fun searchRequest(api: MoviesApi, q: String, audio: String?, b: Request.Builder) = api.post(b, MoviesParse.searchBody(q, audio))

        @JvmStatic fun pickRequest(api: MoviesApi, releaseId: kotlinx.serialization.json.JsonElement, fileIndex: Int?, audio: String?, b: Request.Builder) =
            api.post(b, MoviesParse.pickBody(releaseId, fileIndex, audio))

        @JvmStatic fun moreRequest(api: MoviesApi, searchId: String, offset: Int, audio: String?, b: Request.Builder) =
            api.post(b, ReleasePaging.moreBody(searchId, offset, audio))

        @JvmStatic fun cancelRequest(api: MoviesApi, jobId: String, b: Request.Builder) = api.post(b, MoviesParse.cancelBody(jobId))

        @JvmStatic fun joinRequest(api: MoviesApi, jobId: String, b: Request.Builder) = api.post(b, MoviesParse.cancelBody(jobId))

        // job/now/recent's `{ it.get() }`, putPos's `{ it }` and a parse that keeps nothing of the body, as the
        // MappingFunction calls them.
        @JvmStatic fun jobRequest(b: Request.Builder) = b.get()

        @JvmStatic fun nowRequest(b: Request.Builder) = b.get()

        @JvmStatic fun recentRequest(b: Request.Builder) = b.get()

        @JvmStatic fun identity(body: String) = body

        @JvmStatic fun toUnit(body: String) = Unit

        @JvmStatic fun voiceRequest(wav: ByteArray, b: Request.Builder) = b.post(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("audio", "voice.wav", wav.toRequestBody("audio/wav".toMediaType())).build(),
        )
    }
}
