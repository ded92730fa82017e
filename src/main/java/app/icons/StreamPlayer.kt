/*
 * Plays a channel by trying its streams in order. advanceStream prepares the stream at streamIndex
 * and launches a watch task. reportFailure logs and reports the failed attempt, moves the index on
 * and calls advanceStream again, until the index passes the last stream and the state becomes
 * Blocked or Failed. Compose states such as state, streamIndex, stalled, offline and ready are
 * shared with the UI, while the jobs and timing fields are used by the listener and the watch
 * tasks.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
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
class StreamPlayer(val ctx: Context, val repo: Repo, val scope: CoroutineScope) {
    /**
     * Passing true lets the player manage audio focus, and playback pauses when audio becomes
     * noisy.
     */
    val player: ExoPlayer = ExoPlayer.Builder(ctx).setHandleAudioBecomingNoisy(true).build().also {
        it.setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build(), true)
    }
    var state: PlayerState by mutableStateOf(PlayerState.Loading, structuralEqualityPolicy())
    val streamIndex: MutableIntState = mutableIntStateOf(0)
    val streamCount: MutableIntState = mutableIntStateOf(0)
    var channel: Channel? = null
    var streams: List<Stream> = emptyList()
    var currentIndex = -1
    /**
     * Decides whether running out of streams ends in Blocked rather than Failed.
     */
    var blocked = false
    var watchdogJob: Job? = null
    var offlineJob: Job? = null
    var retryPending = false
    // The request the overlay plays from (its start stream) and whether its first channel has loaded.
    var request: PlayRequest? = null
    val ready: MutableState<Boolean> = mutableStateOf(false)

    val watchTracker = repo.newWatchTracker()
    val stallDetector = StallDetector()
    var watchMeta: WatchMeta? = null
    var lastStallTime = 0L
    val mainHandler = Handler(Looper.getMainLooper())

    val stalled: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    val offline: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())

    val listener = PlayerListener(this)

    /**
     * Elapsed-realtime mark of the current attempt; reportFailure sends the time since it along
     * with the failure.
     */
    var attemptStart = 0L
    var prepared = false

    fun handleOffline() {
        watchdogJob?.cancel()
        offlineJob?.cancel()

        state = PlayerState.Loading
        AppLog.i("player", "offline, waiting for network")

        // Both jobs are cancelled first, so only this offline task remains.
        offlineJob = scope.launch(block = PlayerWatchTask(this, null, 2))
    }

    init {
        player.addListener(listener)
    }

    fun reportFailure(category: String, authFailure: Boolean) {
        watchdogJob?.cancel()
        // The log counts from one, so index 0 of 3 streams prints 1/3.
        AppLog.i("player", "stream ${streamIndex.intValue + 1}/${streams.size} failed: $category")
        repo.requestImmersive()
        // The failure is reported before the index moves on, so it names the stream that actually
        // failed.
        repo.reportPlay(streams[streamIndex.intValue], false, category, SystemClock.elapsedRealtime() - attemptStart, authFailure)
        streamIndex.intValue = streamIndex.intValue + 1
        retryPending = false
        advanceStream()
    }

    fun advanceStream() {
        watchdogJob?.cancel()
        // With 3 streams, an index of 3 means every stream has been tried.
        if (streamIndex.intValue >= streams.size) {
            state = if (blocked) PlayerState.Blocked else PlayerState.Failed
            watchTracker.end("error")
            player.stop()
            return
        }
        state = PlayerState.Loading
        // prepared is reset and the attempt clock restarted before preparing, so each attempt's
        // timing starts fresh.
        prepared = false
        attemptStart = SystemClock.elapsedRealtime()
        // Each new stream is first prepared with proxied false, which here only affects the forced
        // mime type.
        prepareStream(proxied = false)
        watchdogJob = scope.launch(block = PlayerWatchTask(this, null, 1))
    }

    fun prepareStream(proxied: Boolean) {
        val s = streams[streamIndex.intValue]
        val httpFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)
        // A null or blank per-stream user agent falls back to the fixed browser string, and a
        // Referer header is set only for a non-blank referrer.
        httpFactory.setUserAgent(s.ua.let { if (it.isNullOrBlank()) null else it }
            ?: "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36")
        s.referrer.let { if (it.isNullOrBlank()) null else it }?.let {
            httpFactory.setDefaultRequestProperties(mapOf("Referer" to it))
        }
        // The source factory is tied to this player and to the index of the stream it serves.
        val factory = GuardedSourceFactory(httpFactory, this, streamIndex.intValue)
        // Media item for the stream URL, with an optionally forced mime type
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(s.url))
            .setMimeType(UrlMimeTypes.mimeTypeFor(s.url, proxied)).build()
        // Passing true resets the playback position, and playWhenReady starts playback as soon as
        // preparation finishes.
        player.setMediaSources(Collections.singletonList(DefaultMediaSourceFactory(factory).createMediaSource(mediaItem)), true)
        player.prepare()
        player.playWhenReady = true
    }
}
