package radio.player

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class ForwardingControls(
    private val radio: RadioPlayer,
    player: ExoPlayer,
) : ForwardingPlayer(player) {
    // Previous/next commands are always advertised so the system transport
    // shows them; they step to the neighbouring station.
    private val priorities = intArrayOf(
        Player.COMMAND_SEEK_TO_PREVIOUS,
        Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
        Player.COMMAND_SEEK_TO_NEXT,
        Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
    )

    override fun getAvailableCommands(): Player.Commands =
        Player.Commands.Builder().addAll(super.getAvailableCommands()).addAll(*priorities).build()

    /**
     * This has to agree with getAvailableCommands, because a controller may check either one.
     */
    override fun isCommandAvailable(command: Int): Boolean = command in priorities || super.isCommandAvailable(command)

    // Next/prev skip to the neighbour of the current station.
    override fun seekToPrevious() = radio.skipStation(-1)

    override fun seekToPreviousMediaItem() = radio.skipStation(-1)

    override fun seekToNext() = radio.skipStation(+1)

    override fun seekToNextMediaItem() = radio.skipStation(+1)

    // Play resumes the current station through the radio's own bookkeeping.
    override fun play() = radio.resume()

    // Pause goes through the radio so the watchdog is cancelled and the
    // play state shows Paused.
    override fun pause() {
        // With no station loaded there is nothing to pause, and the call is dropped.
        if (radio.currentStation != null) {
            radio.handler.removeCallbacks(radio.timeoutTask)
            radio.player.pause()
            radio.setPlayState(PlayState.Paused)
        }
    }
}

/**
 * This does the same skip routing as ForwardingControls but leaves play and pause to the wrapped
 * player. onSkip receives -1 or 1.
 */
class SkipForwardingPlayer(
    player: ExoPlayer,
    private val onSkip: (Int) -> Unit,
) : ForwardingPlayer(player) {
    // Previous/next commands are always advertised and routed to [onSkip].
    private val priorities = intArrayOf(
        Player.COMMAND_SEEK_TO_PREVIOUS,
        Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
        Player.COMMAND_SEEK_TO_NEXT,
        Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
    )

    override fun getAvailableCommands(): Player.Commands =
        Player.Commands.Builder().addAll(super.getAvailableCommands()).addAll(*priorities).build()

    override fun isCommandAvailable(command: Int): Boolean = command in priorities || super.isCommandAvailable(command)

    override fun seekToPrevious() = onSkip(-1)

    override fun seekToPreviousMediaItem() = onSkip(-1)

    override fun seekToNext() = onSkip(1)

    override fun seekToNextMediaItem() = onSkip(1)
}
