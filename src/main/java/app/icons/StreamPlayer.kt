package app.icons

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import app.cartv.tv.data.StallDetector
import app.cartv.tv.data.Stream
import app.cartv.tv.data.WatchMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Wraps the player and falls through a channel's streams one after another,
 * moving on to the next stream when an attempt fails.
 */
class StreamPlayer(ctx: Context, val repo: Repo, val scope: CoroutineScope) {
    val player: c4.g0_2 = c4.o_2(ctx).apply {
        y3.a_2.i(!v)
        k = true
    }.a().also {
        it.e0(v3.c_2(3, 0, 1, 1, 0), true)
    }
    val state: MutableState<PlayerState> = mutableStateOf(PlayerState.Loading, structuralEqualityPolicy())
    val streamIndex: MutableIntState = mutableIntStateOf(0)
    val retryCount: MutableIntState = mutableIntStateOf(0)
    var channel: Channel? = null
    var streams: List<Stream> = emptyList()
    var currentIndex = -1
    var blocked = false
    var watchdogJob: Job? = null
    var offlineJob: Job? = null
    var retryPending = false

    val watchTracker = repo.newWatchTracker()
    val stallDetector = StallDetector()
    var watchMeta: WatchMeta? = null
    var lastStallTime = 0L
    val mainHandler = Handler(Looper.getMainLooper())

    val buffering: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    val seeking: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    val listener = PlayerListener(this)

    var attemptStart = 0L
    var prepared = false

    fun getState(): PlayerState {
        return state.value
    }

    fun handleOffline() {
        // Both jobs are cancelled first so only the new offline task runs, and repeated calls
        // never stack tasks.
        watchdogJob?.cancel()
        offlineJob?.cancel()

        state.value = PlayerState.Loading
        AppLog.i("player", "offline, waiting for network")

        offlineJob = scope.launch(block = PlayerWatchTask(this, null, 2))
    }

    /**
     * Initializers run in declaration order, so listener is already assigned here. Moving this
     * block above that property would register null.
     */
    init {
        player.m.a(listener)
    }

    fun reportFailure(category: String, authFailure: Boolean) {
        watchdogJob?.cancel()
        AppLog.i("player", "stream ${streamIndex.intValue + 1}/${streams.size} failed: $category")
        repo.requestImmersive()
        // Reads the failing stream before the index moves, so streamIndex must be below
        // streams.size. The reported duration counts from this attempt's attemptStart.
        repo.reportPlay(streams[streamIndex.intValue], false, category, SystemClock.elapsedRealtime() - attemptStart, authFailure)
        streamIndex.intValue = streamIndex.intValue + 1
        retryPending = false
        advanceStream()
    }

    fun advanceStream() {
        watchdogJob?.cancel()
        // Past the last stream, which is immediate for an empty list, the player stops and ends in
        // Blocked or Failed depending on blocked.
        if (streamIndex.intValue >= streams.size) {
            state.value = if (blocked) PlayerState.Blocked else PlayerState.Failed
            watchTracker.end("error")
            player.stop()
            return
        }
        state.value = PlayerState.Loading
        prepared = false
        attemptStart = SystemClock.elapsedRealtime()
        // Every new stream is first tried without the proxy. Only one watchdog runs at a time,
        // because the previous job is cancelled above.
        prepareStream(proxied = false)
        watchdogJob = scope.launch(block = PlayerWatchTask(this, null, 1))
    }

    fun prepareStream(proxied: Boolean) {
        val s = streams[streamIndex.intValue]
        val httpFactory = a4.q_2(0)
        httpFactory.o = true
        httpFactory.m = 8000
        httpFactory.n = 8000
        // A null or blank user agent falls back to the fixed browser string. Referer is sent only
        // when non-blank.
        httpFactory.q = s.ua.let { if (it.isNullOrBlank()) null else it }
            ?: "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"
        s.referrer.let { if (it.isNullOrBlank()) null else it }?.let {
            httpFactory.c(mapOf("Referer" to it))
        }
        val factory = c4.a0_2(httpFactory, this, streamIndex.intValue, 5)
        // Media item for the stream URL, with an optionally forced mime type
        val clipping = v3.u_2()
        val drm = v3.x_2()
        val streamKeys = Collections.emptyList<Any>()
        val subtitles = f8.a1_2.q
        val live = g4.t()
        val requestMetadata = v3.b0_2.d
        // A null URL leaves the media item without a local configuration.
        val uri = s.url?.let { Uri.parse(it) }
        val mime = UrlMimeTypes.mimeTypeFor(s.url, proxied)
        y3.a_2.i(drm.e == null || drm.d != null)
        val localConfig = if (uri != null) {
            v3.a0_2(uri, mime, if (drm.d != null) v3.y_2(drm) else null, null, streamKeys, null, subtitles,
                -9223372036854775807L)
        } else {
            null
        }
        val mediaItem = v3.f0_2("", v3.w_2(clipping), localConfig, v3.z_2(live), v3.i0_2.K, requestMetadata)
        val media: o4.a_2 = o4.p_2(factory).b(mediaItem)
        player.z1()
        val sources = Collections.singletonList(media)
        player.z1()
        player.z1()
        player.r1(sources, -1, -9223372036854775807L, true)
        player.b()
        player.o(true)
    }
}
