package app.icons

import android.content.Context
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.cartv.tv.CarTvApp
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import shim.content

// What the list and playback helpers of ScreenLambda.kt call: station rows, the favourites, "all"
// and genre chips, the player of a playback screen and its leaving.

/** A station of a list: its name, larger while selected; a click selects it. */
@Composable
fun StationRowItem(station: Station, selectedId: String, onSelect: (Station) -> Unit) =
    ChannelRow(rememberVectorPainter(Icons.Filled.Radio), station.name, station.id == selectedId) { onSelect(station) }

/** A recently played station: a click plays it again on the app's radio player. */
@Composable
fun RecentStationItem(station: Station, selectedId: String, repo: Repo) {
    val player = (LocalContext.current.applicationContext as CarTvApp).playerLazy.value
    ChannelRow(rememberVectorPainter(Icons.Filled.History), station.name, station.id == selectedId) {
        if (player.repo === repo) player.playStation(station, listOf(station))
    }
}

/** The favourites chip: toggles the favourites-only list. */
@Composable
fun LazyItemScope.FavoritesFilterChip(favoritesOnly: MutableState<Boolean>) = FilterChip(
    selected = favoritesOnly.value,
    onClick = { favoritesOnly.value = !favoritesOnly.value },
    label = { favoritesLabel.content() },
    leadingIcon = { favoriteStarIcon.content() },
    modifier = Modifier.heightIn(min = 48.dp),
)

/** A genre chip: selected while its genre is and favourites-only is off. */
@Composable
fun LazyItemScope.GenreFilterChip(genre: String, selectedGenre: MutableState<String?>, favoritesOnly: MutableState<Boolean>) =
    FilterChip(
        selected = !favoritesOnly.value && selectedGenre.value == genre,
        onClick = {
            favoritesOnly.value = false
            selectedGenre.value = genre
        },
        label = { Text(genreLabel(genre)) },
        modifier = Modifier.heightIn(min = 48.dp),
    )

/** The label of the "all" chip (AllFilterChip). */
@Composable
fun AllFilterLabel() = allLabel.content()

/** The player of a playback screen, which startMediaSession hands to its media session. */
class PlayerHolder(val player: ExoPlayer)

/** Leaving playback (enterPlayback's dispose): not active any more, the state cleared, the player stopped. */
fun leavePlayback(repo: Repo, state: MutableState<Boolean>, playerHolder: PlayerHolder) {
    repo.playbackActive.value = false
    state.value = false
    playerHolder.player.stop()
}

// The lifecycle steps of a playback screen (observePlaybackLifecycle): the movies view model holds
// no player, so a stop closes the player screen and pause and resume leave it to the screen's own.
fun MainViewModel.pausePlayback() = Unit

fun MainViewModel.resumePlayback(@Suppress("UNUSED_PARAMETER") context: Context) = Unit

fun MainViewModel.stopPlayback() = closePlayer()
