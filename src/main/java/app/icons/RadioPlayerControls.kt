/*
 * Renders a full-screen radio player screen with station art, name, subtitle, playback status,
 * previous, play/pause and next buttons, a favorite button and a back button, and provides a
 * helper that moves a channel selection through a play request's id list. PlayerControls reads the
 * player's station and play state on each recomposition and sends button clicks to player
 * extension functions. Both the system back gesture and the on-screen back button call onBack.
 * selectNextChannel writes its result straight into the caller's selection state.
 */
package app.icons

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.data.ChannelStep
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import radio.player.PlayState
import radio.player.RadioPlayer
import radio.player.playState
import radio.player.requestSwitchChannelNext
import radio.player.requestSwitchChannelPrevious
import radio.player.station
import radio.player.status
import radio.player.togglePause

fun setIntState(value: Int, state: MutableIntState) {
    state.intValue = value
}

/**
 * The cast throws if the held value is not a Boolean, including when it is null.
 */
fun getBooleanState(state: MutableState<*>): Boolean = state.value as Boolean

/**
 * The cast throws if the held value is not a String, including when it is null.
 */
fun getStringState(state: MutableState<*>): String = state.value as String

// Moves the selection by `step`, skipping unknown (and, if asked, dead) channels; true if it changed.
fun selectNextChannel(
    request: PlayRequest,
    repo: Repo,
    selected: MutableState<String>,
    step: Int,
    skipDead: Boolean,
): Boolean {
    val ids = request.ids
    if (ids.isEmpty()) return false
    // A selection that is not in the list gives indexOf -1, which is coerced to 0, so stepping
    // starts from the first id.
    val currentIndex = (ids.indexOf(selected.value)).coerceAtLeast(0)
    // At most ids.size candidates are tried, and the offset grows by step each time, so every
    // attempt lands one step further from the current index.
    for (upcomingIndex in 1..ids.size) {
        val id = ids[ChannelStep.index(ids.size, currentIndex, step * upcomingIndex)]
        // Landing on an entry equal to the current selection ends the search, either after a full
        // lap or on a duplicate of the current id, and the function then returns false.
        if (id == selected.value) break
        val channel = repo.channel(id)
        // Only ids the repo resolves to a channel are accepted, and the dead check applies only
        // when skipDead is set.
        if (channel != null && (!skipDead || !repo.dead.isChannelDead(channel))) {
            selected.value = id
            return true
        }
    }
    // No candidate qualified, so the selection stays as it was.
    return false
}

@Composable
fun PlayerControls(
    player: RadioPlayer,
    favorite: Boolean,
    onFav: () -> Unit,
    onBack: () -> Unit,
) {
    // With no station the screen composes nothing, and the BackHandler below is not registered
    // either.
    val station = player.station ?: return
    BackHandler { onBack() }
    val backFocus = remember { FocusRequester() }
    // Each of the three focus attempts waits for a frame first, and runCatching swallows the
    // failure that requestFocus raises before the requester is attached. Note that the requester
    // sits on the play/pause button, not the back button.
    LaunchedEffect(Unit) { repeat(3) { withFrameNanos { }; runCatching { backFocus.requestFocus() } } }
    // Converts 180 dp to pixels for the logo, for example 360 px at a density of 2.0.
    val art = (LocalDensity.current.density * 180).toInt()
    // Loading counts as playing, so the pause icon and label already show while the stream is
    // connecting.
    val isPlaying = player.playState == PlayState.Playing || player.playState == PlayState.Loading

    Box(rootModifier(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                Modifier.size(180.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(24.dp))
                    .padding(16.dp)
            ) {
                StationLogo(station, art, Modifier.fillMaxSize(), 72)
            }
            Text(station.name, fontSize = 30.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                textAlign = TextAlign.Center, maxLines = 2)
            stationSubtitle(station)?.let { sub ->
                Text(sub, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
            }
            val stateText =
                when (player.playState) {
                    PlayState.Loading -> stringResource(app.cartv.tv.R.string.radio_connecting)
                    PlayState.Paused -> stringResource(app.cartv.tv.R.string.radio_paused)
                    PlayState.Dead -> stringResource(player.errorMessage.value ?: app.cartv.tv.R.string.radio_dead)
                    else -> player.status
                }
            Text(stateText ?: "", color = MaterialTheme.colorScheme.primary, fontSize = 20.sp,
                textAlign = TextAlign.Center, maxLines = 2)
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ChannelLabel(Icons.Filled.SkipPrevious, stringResource(app.cartv.tv.R.string.radio_prev), 72, onClick = { player.requestSwitchChannelPrevious() })
                ChannelLabel(
                    if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    stringResource(if (isPlaying) app.cartv.tv.R.string.radio_pause else app.cartv.tv.R.string.radio_play),
                    104,
                    modifier = Modifier.focusRequester(backFocus),
                    color = MaterialTheme.colorScheme.primary,
                    onClick = { player.togglePause() },
                )
                ChannelLabel(Icons.Filled.SkipNext, stringResource(app.cartv.tv.R.string.radio_next), 72, onClick = { player.requestSwitchChannelNext() })
            }
            // An active favorite shows a filled heart icon, and an inactive one shows a text label
            // instead.
            IconButton(
                onClick = onFav,
                modifier = Modifier.size(64.dp).clipToShape(CircleShape),
            ) {
                if (favorite) Icon(
                    Icons.Filled.Favorite,
                    contentDescription = stringResource(app.cartv.tv.R.string.radio_favorite_active),
                ) else Text(
                    stringResource(app.cartv.tv.R.string.radio_favorite),
                    maxLines = 2,
                    minLines = 1,
                )
            }
        }
        // Because it is declared after the Column inside the Box, this back button is drawn on top
        // of the scrolling content at the Box's default top-start position.
        IconButton(
            onClick = onBack,
            modifier = Modifier.padding(8.dp).size(60.dp).clipToShape(CircleShape),
        ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    }
}
