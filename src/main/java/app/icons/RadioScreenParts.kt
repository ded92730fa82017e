package app.icons

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cartv.tv.R
import app.cartv.tv.data.RadioCountry
import app.cartv.tv.data.RadioRepo
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import radio.player.RadioPlayer
import shim.content

// The pieces the radio screen (RadioContent -> RadioScreenContent) calls.

/** A mode of the root screen (Prefs.MODE_TV / MODE_RADIO / MODE_MOVIES). */
typealias AppMode = String

/** A MutableState that reads and writes a state the caller holds (a delegated local). */
class StateRef<T>(private val get: () -> T, private val set: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = get()
        set(v) = set(v)

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = set
}

/** RadioContent's browse screen: RadioScreenContent over the whole space, with the states it writes. */
@Composable
fun RadioContentBody(
    player: RadioPlayer, onMode: (AppMode) -> Unit, repo: Repo, onTrialTap: () -> Unit,
    genre: MutableState<String?>, genres: List<String>, cities: List<String>, city: MutableState<String?>,
    term: MutableState<String>, panel: MutableState<Boolean>, country: RadioCountry?, tr: String,
    searchResults: List<Station>?, onlyFavs: MutableState<Boolean>, visible: List<Station>, favIds: Set<String>,
    context: Context, launcher: ActivityResultLauncher<String>, radio: RadioRepo, loaded: List<Station>?,
    loading: Boolean, selected: String, hadStations: Boolean, countries: List<RadioCountry>?,
    controls: MutableState<Boolean>,
) {
    // While a country's stations load, the spinner shows in place of the empty message.
    val pending = loading && loaded == null
    BoxWithConstraints(Modifier.fillMaxSize()) {
        RadioScreenContent(
            city, cities, genres, genre, player, onMode, repo, onTrialTap, term, panel, country, tr,
            mutableStateOf(searchResults), onlyFavs, visible, favIds, context, launcher, radio,
            mutableStateOf(countries), mutableStateOf(!hadStations), mutableStateOf(selected.ifEmpty { null }.takeUnless { pending }),
            mutableStateOf(hadStations && !pending), mutableStateOf(countries), controls,
        )
    }
}

/** The station tiles (ScreenWidgets.kt's StationGrid with its composer); a tap plays, a long press favours. */
@Composable
fun StationGrid(
    stations: List<Station>, favoriteIds: Set<String>, currentId: String?, compact: Boolean,
    onStationClick: (Station) -> Unit, onFavoriteClick: (Station) -> Unit,
) = StationGrid(stations, favoriteIds, currentId.orEmpty(), compact, onStationClick, onFavoriteClick, currentComposer, 0)

/** Long press on a station tile: a haptic tick, then the favourite toggles. */
class StationLongClick(
    private val haptic: HapticFeedback, private val onFavorite: (Station) -> Unit, private val station: Station,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onFavorite(station)
    }
}

fun Modifier.cardClickable(onClick: () -> Unit, onLongClick: () -> Unit): Modifier = combinedClickable(onClick, onLongClick)

fun clipToShape(modifier: Modifier, shape: Shape): Modifier = modifier.clipToShape(shape)

/** The chip row over the grid: all cities, favourites, then one chip per city (SelectableRowContent, mode 2). */
fun LazyListScope.filterChips(cities: List<String>, favoritesOnly: MutableState<Boolean>, city: MutableState<String?>) {
    item {
        FilterChip(
            selected = city.value == null && !favoritesOnly.value,
            onClick = { city.value = null; favoritesOnly.value = false },
            label = { allCitiesLabel.content() },
        )
    }
    item { FavoritesFilterChip(favoritesOnly) }
    items(cities.size) { SelectableRowContent(cities, city, favoritesOnly, 2).content(this, it) }
}

/** The genre chips: all, then one chip per genre, named as the stations name it. */
fun LazyListScope.tagChips(genres: List<String>, genre: MutableState<String?>) {
    item {
        FilterChip(selected = genre.value == null, onClick = { genre.value = null }, label = { allLabel.content() })
    }
    items(genres) { g ->
        FilterChip(selected = genre.value == g, onClick = { genre.value = g }, label = { Text(g) })
    }
}

@Composable
fun SearchPlaceholder() = radioSearchLabel.content()

@Composable
fun SearchIcon() = radioSearchIcon.content()

@Composable
fun SearchClearButton(query: MutableState<String>) {
    if (query.value.isNotEmpty()) IconButton(onClick = { query.value = "" }) { clearSearchIcon.content() }
}

/** The country chip: flag and the code (compact) or the name, else "country" (RadioCountryLabel). */
@Composable
fun CountryChipLabel(country: RadioCountry?, compact: Boolean, lang: String?) {
    RadioCountryLabel(country, compact, lang.orEmpty()).invoke(currentComposer, 0)
}

/** The root modifier of a full screen: the insets padding of small screens (ComposeContentSwitch 22). */
@Composable
fun fillModifier(modifier: Modifier): Modifier = ComposeContentSwitch(22).invoke(modifier, currentComposer, 0) as Modifier

@Composable
fun rootModifier(modifier: Modifier): Modifier = fillModifier(modifier)

@Composable
fun Modifier.screenRoot(): Modifier = fillModifier(this)

/** Mode 0 of StationCallbacks (text input) has no caller; the input goes to the callback. */
internal fun applyInput(
    items: List<*>, cb: (String) -> Unit, target: (String) -> Unit, repo: Repo, seen: Set<*>, input: String,
) = cb(input)

/** The first button of the now-playing row: stop while a station plays or connects, else play. */
@Composable
fun PlayPauseIcon(active: Boolean) {
    if (active) stopIcon.content()
    else Icon(Icons.Filled.PlayArrow, stringResource(R.string.radio_play), Modifier.size(28.dp))
}

@Composable
fun PreviousStationIcon() = Icon(Icons.Filled.SkipPrevious, stringResource(R.string.radio_prev), Modifier.size(30.dp))

@Composable
fun NextStationIcon() = nextStationIcon.content()

/** A round control button with a vector icon (ChannelLabel takes a painter). */
@Composable
fun ChannelLabel(
    icon: ImageVector, label: String, size: Int, modifier: Modifier = Modifier, color: Color = Color(0x33FFFFFF),
    onClick: () -> Unit,
) = ChannelLabel(rememberVectorPainter(icon), label, size, modifier, color, onClick)
