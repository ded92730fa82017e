package radio.player

import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.extractor.metadata.icy.IcyInfo

class PlayerListener(
    private val radio: RadioPlayer,
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        // The connect watchdog is cancelled once the stream is really ready.
        if (state == Player.STATE_READY && radio.getPlayState() == PlayState.Loading && radio.player.playWhenReady) {
            radio.handler.removeCallbacks(radio.timeoutTask)
            radio.ready = true
            radio.setPlayState(PlayState.Playing)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Track actual listening time for the watch row.
        radio.watchTracker.setPlaying(isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Errors arriving after stop() are ignored, so nothing restarts a stopped radio.
        if (radio.currentStation == null) return
        // An explicit pause is honoured: stop instead of retrying the stream.
        if (radio.getPlayState() == PlayState.Paused) {
            radio.player.stop()
            return
        }
        // A stream that dies mid-play gets one same-stream retry; a second
        // death, or a death before any ready, walks the stream ladder.
        if (radio.getPlayState() == PlayState.Playing && !radio.retried) {
            radio.retried = true
            radio.playCurrentStream()
        } else {
            radio.handlePlaybackError()
        }
    }

    override fun onMetadata(metadata: Metadata) {
        // Feed the now-playing line from the stream's title metadata; drop blanks.
        for (i in 0 until metadata.length()) {
            // Other metadata entry types are skipped; when several titles arrive, the last
            // non-blank one wins.
            val title = (metadata.get(i) as? IcyInfo)?.title?.trim()?.takeIf { it.isNotEmpty() }
            if (title != null) radio.nowPlayingTitle.value = title
        }
    }
}
