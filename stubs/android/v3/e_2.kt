package v3

/** v3.e_2 = media3's Player; V0(command, positionMs) is its seek within the current item (command 5), seekTo(positionMs). */
typealias e_2 = androidx.media3.common.Player

fun e_2.V0(command: Int, positionMs: Long) = seekTo(positionMs)
