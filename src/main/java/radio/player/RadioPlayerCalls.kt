package radio.player

import androidx.compose.runtime.MutableState
import app.cartv.tv.data.Station

// The members the radio screens call on the player, under their names there; each points at the
// player's own member.

/** The current station (currentStation). */
val RadioPlayer.station: Station? @JvmName("stationValue") get() = currentStation

fun RadioPlayer.currentStation(): Station? = currentStation

fun RadioPlayer.getStation(): Station? = currentStation

val RadioPlayer.playState: PlayState get() = getPlayState()

/** The error shown (a string resource), cleared after a while (errorMessage). */
val RadioPlayer.error: MutableState<Int?> get() = errorMessage

val RadioPlayer.toastMessage: MutableState<Int?> get() = errorMessage

fun RadioPlayer.clearError() {
    errorMessage.value = null
}

/** The status line of the controls: the stream's now-playing title. */
val RadioPlayer.status: String? get() = nowPlayingTitle.value

fun RadioPlayer.previousStation() = skipStation(-1)

fun RadioPlayer.nextStation() = skipStation(+1)

fun RadioPlayer.requestSwitchChannelPrevious() = skipStation(-1)

fun RadioPlayer.requestSwitchChannelNext() = skipStation(+1)

/** Pause while playing or connecting (as the media session's pause), else resume. */
fun RadioPlayer.togglePause() {
    if (getPlayState() == PlayState.Playing || getPlayState() == PlayState.Loading) sessionPlayer.pause() else resume()
}

fun RadioPlayer.stopPlayback() = stop()
