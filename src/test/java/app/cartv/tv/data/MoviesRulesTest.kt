/*
 * Plain JVM tests of the movies helpers: resume points, release paging, the cancel queue, when a
 * job can play, and how MoviesApi maps HTTP results. For the API, Scripted swaps in an OkHttp
 * interceptor that answers with scripted replies. It counts requests, token refreshes and locks,
 * and captures the licence body, so the retry rules can be checked without a server.
 */
package app.cartv.tv.data

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the movies screens rest on. */
class MoviesRulesTest {

    @Test fun resumeMatchesByIdOrKeyAndRestartsNearTheEnd() {
        val recents = listOf(
            Recent("r4", "j1", seconds = 1830.0, duration = 6240.0),
            Recent("r5:0", seconds = 2500.0, duration = 2520.0),
            Recent("r6", seconds = 700.0, duration = 0.0),
        )
        // "j1" matches the second field of r4, so its position is used.
        assertEquals(1830.0, Resume.at(recents, "j1", null), 0.0)
        assertEquals(1830.0, Resume.at(recents, "other", "r4"), 0.0)
        // With a zero duration the end cannot be known, so the saved position is kept.
        assertEquals(700.0, Resume.at(recents, "r6", null), 0.0) // no duration: never from the start
        // 2500 of 2520 s leaves 20 s, under a minute, so playback restarts at 0.
        assertEquals(0.0, Resume.at(recents, "x", "r5:0"), 0.0) // within a minute of the end
        assertEquals(0.0, Resume.at(recents, "x", null), 0.0)
    }

    @Test fun releasePagingCountsWhatIsLeftAndDropsRepeats() {
        // remaining(3, 2) = 3 - 2 = 1; an unknown total leaves 0.
        assertEquals(1, ReleasePaging.remaining(3, 2))
        assertEquals(0, ReleasePaging.remaining(null, 2))
        // More pages need a non-empty search id and fewer loaded than the total.
        assertTrue(ReleasePaging.hasMore("s1", 3, 2))
        assertFalse(ReleasePaging.hasMore("", 3, 2))
        assertFalse(ReleasePaging.hasMore("s1", 2, 2))
        val r = { id: String -> Release(JsonPrimitive(id), id) }
        // Repeats are dropped, both against the list so far and within the new page, keeping
        // first-seen order.
        assertEquals(listOf("a", "b", "c"), ReleasePaging.append(listOf(r("a"), r("b")), listOf(r("b"), r("c"), r("c"))).map { it.title })
        // The null third argument is left out of the body.
        assertEquals("""{"search_id":"s1","offset":2}""", ReleasePaging.moreBody("s1", 2, null))
    }

    @Test fun cancelQueueKeepsCancelsUntilDelivered() = runBlocking {
        var saved = emptySet<String>()
        // The pending set is read and written through the two lambdas on each change.
        val q = CancelQueue({ saved }, { saved = it })
        // A failed send keeps "a" saved and cancel returns false; a delivered cancel is never
        // saved.
        assertFalse(q.cancel("a") { false })
        assertTrue(q.cancel("b") { true })
        assertEquals(setOf("a"), saved)
        // "c" is added behind the queue's back; flush delivers only "a", returns 1 and still keeps
        // "c".
        saved = saved + "c"
        assertEquals(1, q.flush { it == "a" })
        assertEquals(setOf("c"), saved)
    }

    @Test fun jobPlaysWhenReadyOrAMinuteIsEncoded() {
        val s = { state: String, min: Double? -> JobResp(state, encodedMin = min, hls = "h", token = "t") }
        assertTrue(s("ready", null).canPlay)
        // Preparing plays once encodedMin reaches 1.0; 0.5 or null does not.
        assertTrue(s("preparing", 1.0).canPlay)
        assertFalse(s("preparing", 0.5).canPlay)
        assertFalse(s("preparing", null).canPlay)
        assertFalse(s("queued", 5.0).canPlay)
        // Ready without a token cannot play.
        assertFalse(JobResp("ready", hls = "h").canPlay)
    }

    /** A MoviesApi whose transport answers each request with the next (code, body) of [script]. */
    private class Scripted(vararg script: Pair<Int, String>) {
        /**
         * Replies are used first in, first out; removeFirst throws if the API sends more requests
         * than scripted.
         */
        val left = ArrayDeque(script.toList())
        var sent = 0
        var refreshes = 0
        var locked = 0
        var licence: String? = null
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent++
            val (code, body) = left.removeFirst()
            // Code 0 throws a SocketTimeoutException in place of a reply.
            if (code == 0) throw java.net.SocketTimeoutException()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody()).build()
        }.build()
        /**
         * The token is fixed, and each refresh is counted and reported as successful.
         */
        val api = MoviesApi(Api(client), { "tok" }, { refreshes++; true }, { locked++ }, { licence = it })
    }

    @Test fun moviesApiSettlesErrors() = runBlocking {
        val job = """{"state":"ready","hls":"h","token":"t"}"""
        // 401: one refresh, then the request again; a second 401 stays an error.
        Scripted(401 to "", 200 to job).run { assertTrue(api.job("j") is MResult.Ok); assertEquals(1, refreshes); assertEquals(2, sent) }
        Scripted(401 to "", 401 to "").run { assertEquals(MResult.Err(401), api.job("j")); assertEquals(1, refreshes) }
        // 5xx: one retry after 2 s, then unreachable.
        Scripted(503 to "", 200 to job).run { assertTrue(api.job("j") is MResult.Ok) }
        // 500, then 502 on the retry: two requests, then Unreachable.
        Scripted(500 to "", 502 to "").run { assertEquals(MResult.Unreachable, api.job("j")); assertEquals(2, sent) }
        // A timeout (code 0 here) is slow at once, not retried.
        Scripted(0 to "", 200 to job).run { assertEquals(MResult.Slow, api.job("j")); assertEquals(1, sent) }
        // 402 locks the licence with its body, 403 locks movies.
        Scripted(402 to """{"lic":"x"}""").run { assertEquals(MResult.LicenceRequired, api.job("j")); assertEquals("""{"lic":"x"}""", licence) }
        Scripted(403 to "").run { assertEquals(MResult.Locked, api.job("j")); assertEquals(1, locked) }
        // For a 404 the error field chooses the result: release_expired, search_expired or, for
        // any other, NotFound.
        Scripted(404 to """{"error":"release_expired"}""").run { assertEquals(MResult.ReleaseExpired, api.pick(JsonPrimitive("r1"))) }
        Scripted(404 to """{"error":"search_expired"}""").run { assertEquals(MResult.SearchExpired, api.more("s", 2)) }
        Scripted(404 to """{"error":"not_found"}""").run { assertEquals(MResult.NotFound, api.job("j")) }
        Scripted(429 to "").run { assertEquals(MResult.RateLimited, api.query("x")) }
    }
}
