package app.icons

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.media3.datasource.DataSource
import androidx.media3.ui.PlayerView
import app.cartv.tv.MainActivity
import app.cartv.tv.R
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.BlockedGuardDataSource
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import kotlinx.coroutines.awaitCancellation

// The members of StreamPlayer that ChannelOverlay and PlayerListener call.

/** Where play, failure and immersive requests go. */
val StreamPlayer.reporter: Repo get() = repo

/** Loads ch and starts its first usable stream; the request's start stream counts on its first load only. */
fun StreamPlayer.play(ch: Channel) {
    ChannelLoader(repo, {}, this, ready, request ?: PlayRequest(ch.id, null, listOf(ch.id)), mutableStateOf(ch.id)).load()
}

/** The 500 ms stall and offline poll, for as long as the caller runs. */
suspend fun StreamPlayer.monitor() = PlayerMonitor(0, this).run()

/** Playback counts as active (system bars, health checks, updates) while this runs. */
suspend fun StreamPlayer.observe(repo: Repo) {
    repo.playbackActive.value = true
    try {
        awaitCancellation()
    } finally {
        repo.playbackActive.value = false
    }
}

fun StreamPlayer.release() {
    watchdogJob?.cancel()
    offlineJob?.cancel()
    watchTracker.end("back")
    player.release()
}

/** Channel keys (MainActivity.stepCallback) reach onKey as CH+ / CH- key codes; null removes it. */
fun StreamPlayer.setKeyListener(ctx: Context, onKey: ((Int) -> Boolean)?) {
    val activity = ctx as? MainActivity ?: return
    activity.stepCallback = onKey?.let { key ->
        { dir: Int -> key(if (dir > 0) KeyEvent.KEYCODE_CHANNEL_UP else KeyEvent.KEYCODE_CHANNEL_DOWN); Unit }
    }
}

fun StreamPlayer.createView(ctx: Context): View = PlayerView(ctx).also {
    it.useController = false
    it.player = player
}

/** A user report on the stream playing now (null: cancelled): queued and sent, and the stream is skipped from now on.
 *  With no stream left to play (the channel failed or is blocked), the channel's streams are reported. */
fun StreamPlayer.report(problem: String?) {
    if (problem == null) return
    val s = streams.getOrNull(streamIndex.intValue)
    if (s == null) {
        channel?.let { repo.report(ctx, it, problem) }
        return
    }
    repo.reportSoft(s, problem)
    Toast.makeText(ctx, R.string.report_sent, Toast.LENGTH_SHORT).show()
}

/** A stream whose source redirected to a blocked page: skipped, and the next one is tried. */
fun StreamPlayer.onBlocked(index: Int, url: String) {
    if (index != streamIndex.intValue || state == PlayerState.Failed || state == PlayerState.Blocked) return
    AppLog.i("player", "stream ${index + 1}/${streams.size} blocked: $url")
    blocked = true
    repo.reportSoft(streams[index], "blocked")
    streamIndex.intValue = index + 1
    retryPending = false
    advanceStream()
}

/** The player's data sources, each behind BlockedGuardDataSource; a block is handled on the main thread. */
class GuardedSourceFactory(
    private val up: DataSource.Factory,
    private val player: StreamPlayer,
    private val index: Int,
) : DataSource.Factory {
    override fun createDataSource(): DataSource =
        BlockedGuardDataSource(up.createDataSource()) { url -> player.mainHandler.post { player.onBlocked(index, url) } }
}
