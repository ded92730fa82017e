/*
 * Draws one radio station row: a clickable area with the logo, the name and a status line,
 * followed by play/pause, previous and next buttons that act on the given RadioPlayer. The status
 * line and the play/pause icon both come from player.playState as read during composition, so the
 * row shows the state as of its last recomposition. onClick fires only for the left area, while
 * the three buttons call the player directly.
 */
package app.icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.cartv.tv.R
import app.cartv.tv.data.Station
import radio.player.PlayState
import radio.player.RadioPlayer
import radio.player.nextStation
import radio.player.playState
import radio.player.previousStation
import radio.player.stopPlayback

@Composable
fun StationRow(player: RadioPlayer, station: Station, onClick: () -> Unit, logoPx: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets this area take the width left after the three 60 dp buttons, so on
        // narrow screens the name is ellipsized and the buttons keep their size.
        Row(
            Modifier
                .weight(1.0f)
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .focusBorder(RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StationLogo(station, logoPx, Modifier.size(52.dp), 24)
            Column(Modifier.weight(1.0f)) {
                Text(
                    text = station.name,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Connecting, Paused and Dead show a fixed status text; any other state shows the
                // track title, falling back to stationSubtitle. For example, Playing with no title
                // yet shows stationSubtitle(station).
                val subtitle = when (player.playState) {
                    PlayState.Connecting -> stringResource(R.string.radio_connecting)
                    PlayState.Paused -> stringResource(R.string.radio_paused)
                    PlayState.Dead -> stringResource(R.string.radio_dead)
                    else -> player.nowPlayingTitle.value ?: stationSubtitle(station)
                }

                // When both the title and stationSubtitle are null, the second line is left out
                // and the name stands alone.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // Loading counts as active, so while a stream is loading the button stops playback instead
        // of resuming it.
        val isActive = player.playState == PlayState.Playing || player.playState == PlayState.Loading

        // The click lambda captures isActive as it was when composed, so a tap acts on the state
        // on screen, not on a later change that has not yet recomposed.
        IconButton(
            onClick = { if (isActive) player.stopPlayback() else player.resume() },
            modifier = Modifier.size(60.dp).focusBorder(CircleShape)
        ) {
            PlayPauseIcon(isActive)
        }

        IconButton(
            onClick = { player.previousStation() },
            modifier = Modifier.size(60.dp).focusBorder(CircleShape)
        ) {
            PreviousStationIcon()
        }

        IconButton(
            onClick = { player.nextStation() },
            modifier = Modifier.size(60.dp).focusBorder(CircleShape)
        ) {
            NextStationIcon()
        }
    }
}
