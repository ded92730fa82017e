package c4

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * c4.g0_2 = media3's ExoPlayerImpl, the class ExoPlayer.Builder builds, under its shrunk name: the built player,
 * with the members PlayerCloseHandler calls under their shrunk names (O0 currentPosition, u removeListener,
 * m1 release).
 */
class g0_2(private val player: ExoPlayer) : ExoPlayer by player {
    fun O0(): Long = player.currentPosition

    fun u(listener: Player.Listener) = player.removeListener(listener)

    fun m1() = player.release()
}
