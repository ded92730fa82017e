package app.cartv.tv.data

import java.time.Instant
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What is watched: a TV channel, a radio station or a movie, and where. */
data class WatchMeta(
    val kind: String,
    val id: String?,
    val poster: String?,
    val title: String?,
    val genre: String?,
    val country: String?,
    val jobKey: String?,
    val ui: String?,
    val lang: String?,
)

/** One watch session as POST /api/watch takes it; [partial] records repeat a running session so far. */
@Serializable
data class WatchRecord(
    val session: String,
    val kind: String,
    val id: String? = null,
    val title: String? = null,
    val genre: String? = null,
    val country: String? = null,
    @SerialName("job_key") val jobKey: String? = null,
    val poster: String? = null,
    val ui: String? = null,
    val lang: String? = null,
    val stream: String? = null,
    val start: String,
    @SerialName("watched_sec") val watchedSec: Long,
    @SerialName("total_sec") val totalSec: Long,
    val end: String? = null,
    val partial: Boolean = false,
)

/**
 * Times one session at a time and hands its record to [sink]: at [end], and every
 * [PARTIAL_EVERY_MS] from [maybePartial] while it runs, so a killed process loses little.
 */
class WatchTracker(private val sink: (WatchRecord) -> Unit) {
    private var meta: WatchMeta? = null
    private var session = ""
    private var startedAt = 0L
    private var playingSince = 0L
    private var playedMs = 0L
    private var stream: String? = null
    private var lastPartial = 0L

    val active: Boolean get() = meta != null

    /** Begins a session; one still running ends first. */
    @Synchronized fun start(m: WatchMeta, now: Long = System.currentTimeMillis()) {
        if (active) end("switch", now)
        meta = m
        session = UUID.randomUUID().toString()
        startedAt = now
        lastPartial = now
        playingSince = 0L
        playedMs = 0L
        stream = null
    }

    @Synchronized fun setPlaying(playing: Boolean, now: Long = System.currentTimeMillis()) {
        if (playing && playingSince == 0L) playingSince = now
        else if (!playing && playingSince != 0L) { playedMs += now - playingSince; playingSince = 0L }
    }

    @Synchronized fun setStream(id: String) { stream = id }

    @Synchronized fun maybePartial(now: Long = System.currentTimeMillis()) {
        if (!active || now - lastPartial < PARTIAL_EVERY_MS) return
        lastPartial = now
        sink(record(now, null))
    }

    @JvmOverloads @Synchronized fun end(reason: String, now: Long = System.currentTimeMillis()) {
        if (!active) return
        setPlaying(false, now)
        sink(record(now, reason))
        meta = null
    }

    private fun record(now: Long, reason: String?): WatchRecord {
        val m = meta!!
        val played = playedMs + if (playingSince != 0L) now - playingSince else 0L
        return WatchRecord(session, m.kind, m.id, m.title, m.genre, m.country, m.jobKey, m.poster, m.ui, m.lang,
            stream, Instant.ofEpochMilli(startedAt).toString(), played / 1000, (now - startedAt) / 1000,
            reason, reason == null)
    }

    companion object {
        const val PARTIAL_EVERY_MS = 5 * 60 * 1000L
    }
}
