/*
 * Plays radio stations on one ExoPlayer: playStation builds an ordered stream ladder for a
 * station, and playCurrentStream loads the ladder's current stream and arms a 15-second connect
 * watchdog. Failures from the watchdog or from PlayerListener go to handlePlaybackError, which
 * moves to the next stream or calls giveUp. Compose state holds the station, play state,
 * now-playing title and error for the UI, while retried and ready are shared with PlayerListener
 * to choose between a same-stream retry and a ladder step. A main-looper Handler runs the watchdog
 * and a one-minute idle check, and a licence collector stops playback once canPlay turns false.
 */
package radio.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.cartv.tv.R
import app.cartv.tv.data.LicState
import app.cartv.tv.data.RadioLogic
import app.cartv.tv.data.RadioStream
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import app.cartv.tv.data.StreamAttempts
import app.cartv.tv.radio.RadioService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RadioPlayer(private val context: Context, val repo: Repo) {

    /**
     * Backing state for currentStation; while it is null, stop, resume and skipStation do nothing.
     */
    private val station = mutableStateOf<Station?>(null)

    private val playState = mutableStateOf(PlayState.Idle)

    /** Now-playing title from the stream's metadata, null until the stream sends one. */
    val nowPlayingTitle = mutableStateOf<String?>(null)

    /**
     * String resource id of the shown error, or null; cleared when a station starts and on stop.
     */
    val errorMessage = mutableStateOf<Int?>(null)

    /**
     * Neighbour list for skipStation, replaced on every playStation.
     */
    private var stations: List<Station> = emptyList()

    /**
     * Stream ladder for the current station: handlePlaybackError calls fail() on it, and
     * playCurrentStream plays whatever current() returns.
     */
    private var attempts = StreamAttempts(emptyList())

    /** True after the current stream had its one same-stream retry. */
    var retried = false

    /** True once the current stream reached STATE_READY. */
    var ready = false

    /** Station ids whose dead streams were already reported. */
    private val deadStations = LinkedHashSet<String>()

    init {
        // Stop playing as soon as the licence no longer allows it.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            // Runs on every licence emission; stop() is a no-op when no station is current.
            repo.licence.collect { if (!canPlay()) stop() }
        }
    }

    val handler = Handler(Looper.getMainLooper())

    /** Connect watchdog: a stream that doesn't get ready in time counts as failed. */
    val timeoutTask = Runnable { handlePlaybackError() }

    /** Looking-time tracker for the current station's watch row. */
    val watchTracker = repo.newWatchTracker()

    /**
     * Fires 60 s after a station starts and stops playback only if it is paused at that moment; it
     * is not reposted.
     */
    private val idleTask = Runnable { if (playState.value == PlayState.Paused) stop() }

    private val playerListener = PlayerListener(this)

    /**
     * Built on first use, with the listener attached once so state changes, metadata and errors
     * reach PlayerListener.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().apply { addListener(playerListener) }
    }

    val sessionPlayer: ForwardingControls by lazy { ForwardingControls(this, player) }

    fun canPlay(): Boolean =
        repo.licence.value.state != LicState.Expired && !repo.prefs.disabled

    fun handlePlaybackError() {
        handler.removeCallbacks(timeoutTask)
        // Being offline is not blamed on the stream: the ladder is left unchanged, and the Failed
        // state makes resume rebuild it.
        if (!repo.isOnline()) {
            player.stop()
            setPlayState(PlayState.Failed)
            errorMessage.value = R.string.radio_offline
            return
        }
        // Gives the next stream its own single same-stream retry in PlayerListener.
        retried = false
        // A non-null result from fail() means another stream is loaded; a null result ends in
        // giveUp.
        if (attempts.fail() != null) {
            playCurrentStream()
            return
        }
        giveUp()
    }

    /** Currently playing station, null when the player is idle / stopped. */
    val currentStation: Station? get() = station.value

    /** Actual play state — drives the pause/play/loading tile. */
    fun getPlayState(): PlayState = playState.value

    fun giveUp() {
        player.stop()
        setPlayState(PlayState.Failed)
        errorMessage.value = R.string.radio_dead
        if (watchTracker.active) {
            watchTracker.end("error")
        }
        val station = currentStation
        // Reports only if the station never became ready, at least one stream failed, and its id
        // is new to deadStations, so each station is reported at most once per RadioPlayer.
        if (station != null && !ready && attempts.failed.isNotEmpty() && deadStations.add(station.id)) {
            repo.radio.reportDead(station, attempts.failed.map { it.url })
        }
    }

    fun playCurrentStream() {
        // Only one watchdog may be pending, the one for the stream being loaded.
        handler.removeCallbacks(timeoutTask)
        val station = currentStation ?: return
        val stream = attempts.current()
        if (stream == null) {
            giveUp()
            return
        }
        setPlayState(PlayState.Loading)
        // Each stream gets its own data source, using its user agent if it is non-blank and a
        // fixed browser agent otherwise.
        val httpFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(10000)
            .setUserAgent(
                stream.ua?.takeIf { !it.isBlank() }
                    ?: "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"
            )
        stream.ref?.takeIf { !it.isBlank() }?.let {
            httpFactory.setDefaultRequestProperties(mapOf("Referer" to it))
        }
        // Example: freq "101.1" and city "Oslo" give "101.1 · Oslo"; if both are null the empty
        // string becomes a null artist.
        val details = listOfNotNull(station.freq, station.city).joinToString(" \u00b7 ")
        val metadata = MediaMetadata.Builder()
            .setTitle(station.name)
            .setArtist(details.ifEmpty { null })
            .setArtworkUri(station.logo?.let { Uri.parse(it) })
            .build()
        val item = MediaItem.Builder()
            .setUri(stream.url)
            .setMimeType(mimeType(stream))
            .setMediaMetadata(metadata)
            .build()
        val source = DefaultMediaSourceFactory(httpFactory).createMediaSource(item)
        player.setMediaSource(source)
        player.prepare()
        player.playWhenReady = true
        // PlayerListener removes this once STATE_READY arrives while Loading; otherwise
        // timeoutTask treats the stream as failed.
        handler.postDelayed(timeoutTask, 15000L)
    }

    fun playStation(s: Station, inList: List<Station>) {
        // A blocked request is silently ignored and the current station is kept.
        if (!canPlay()) return
        stations = inList
        station.value = s
        nowPlayingTitle.value = null
        errorMessage.value = null
        retried = false
        ready = false
        // Every station change starts a fresh ladder, with retried and ready cleared just above.
        attempts = StreamAttempts(RadioLogic.streamOrder(s))
        val meta = repo.watchMeta("radio", s.id, name = s.name, country = s.country).copy(poster = null)
        watchTracker.start(meta)
        handler.removeCallbacks(idleTask)
        handler.postDelayed(idleTask, 60000L)
        // If the service cannot be started, the exception is swallowed and playback goes on
        // without it.
        try {
            context.startService(Intent(context, RadioService::class.java))
        } catch (e: Exception) {
        }
        playCurrentStream()
    }

    fun resume() {
        val station = currentStation ?: return
        if (!canPlay()) {
            stop()
            return
        }
        // After Failed, the ladder is rebuilt from the start; in any other state the current
        // stream is replayed.
        if (getPlayState() == PlayState.Failed) {
            attempts = StreamAttempts(RadioLogic.streamOrder(station))
            ready = false
        }
        // The tracker is restarted only if it has ended, for example in giveUp, and the idle check
        // is rearmed along with it.
        if (!watchTracker.active) {
            watchTracker.start(
                repo.watchMeta("radio", station.id, name = station.name, country = station.country).copy(poster = null)
            )
            handler.removeCallbacks(idleTask)
            handler.postDelayed(idleTask, 60000L)
        }
        retried = false
        playCurrentStream()
    }

    fun setPlayState(state: PlayState) {
        playState.value = state
    }

    fun skipStation(delta: Int) {
        val station = currentStation
        if (station != null) {
            // With no list, neighbours are looked up in a one-item list holding only the current
            // station; a null result leaves playback unchanged.
            val next = RadioLogic.neighbour(if (stations.isEmpty()) listOf(station) else stations, station.id, delta)
            if (next != null) {
                playStation(next, stations)
            }
        }
    }

    fun stop() {
        if (currentStation != null) {
            handler.removeCallbacks(timeoutTask)
            player.stop()
            player.clearMediaItems()
            if (watchTracker.active) {
                watchTracker.end("back")
            }
            handler.removeCallbacks(idleTask)
            station.value = null
            setPlayState(PlayState.Idle)
            nowPlayingTitle.value = null
            errorMessage.value = null
            // Exceptions from stopService are ignored, so the state reset above always stands.
            try {
                context.stopService(Intent(context, RadioService::class.java))
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /** HLS streams are flagged explicitly or recognised by their .m3u8 path. */
        fun mimeType(stream: RadioStream): String? =
            if (stream.fmt == "hls" ||
                stream.url.lowercase().substringBefore('?').endsWith(".m3u8")
            ) {
                "application/x-mpegURL"
            } else {
                // The query is stripped before the extension check, so ".../live.M3U8?k=1" counts
                // as HLS; null leaves type detection to the media source factory.
                null
            }
    }
}
