/*
 * Shows the radio screen: it reads the radio repository's flows, keeps local UI state, and chooses
 * among player controls, a country picker and the station browser. Effects start the loads in
 * order: countries load first, a chosen country loads its stations, and a load that finishes empty
 * reopens the picker. Search text is debounced before results replace the browse list, and player
 * errors clear themselves after a delay. The top-level values below build composable lambda
 * instances, each with a fixed key and an index into ScreenLambdas or ComposeContentSwitch.
 */
package app.icons

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.cartv.tv.data.RadioLogic
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import app.cartv.tv.data.loadStations
import app.cartv.tv.data.search
import app.cartv.tv.data.selectCountry
import kotlinx.coroutines.delay
import radio.player.RadioPlayer
import radio.player.clearError
import radio.player.error
import radio.player.station

/**
 * Only one view is drawn at a time: player controls come first while a station is playing, then
 * the country picker, then the station body. Changes to the body's search text, filters and panel
 * flags are written back through StateRef pairs.
 */
@Composable
fun RadioContent(repo: Repo, player: RadioPlayer, onMode: (AppMode) -> Unit, onTrialTap: () -> Unit) {
    val radio = repo.radio
    val countries by radio.countries.collectAsState()
    val selected by radio.country.collectAsState()
    val loaded by radio.stations.collectAsState()
    val loading by radio.loading.collectAsState()
    val favoritesList by radio.favs.collectAsState()
    // panel decides whether the country picker is shown, and controls decides whether the player
    // controls are shown.
    var panel by remember { mutableStateOf(false) }
    var controls by remember { mutableStateOf(false) }
    var term by remember { mutableStateOf("") }
    // A null value means no search is active, which is not the same as an empty list of results.
    var searchResults by remember { mutableStateOf<List<Station>?>(null) }
    var onlyFavs by remember { mutableStateOf(false) }
    // City and genre filters reset whenever another country is selected.
    var globalCity by remember(selected) { mutableStateOf<String?>(null) }
    var globalGenre by remember(selected) { mutableStateOf<String?>(null) }
    // This becomes true only after loadCountries has returned inside the first effect, so the body
    // can tell the first load apart from later states.
    var hadStations by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        radio.loadCountries()
        hadStations = true
    }
    // On a first start with no saved country, the picker opens as soon as the countries arrive so
    // the user can choose one.
    LaunchedEffect(countries) {
        if (!countries.isNullOrEmpty() && radio.country.value.isEmpty()) panel = true
    }
    // Changing the country restarts this effect, so a loadStations that is still suspended for the
    // old country is cancelled.
    LaunchedEffect(selected) {
        if (selected.isNotEmpty()) radio.loadStations()
    }
    LaunchedEffect(loaded, loading) {
        // If a finished load produced no stations, the picker is reopened so another country can
        // be chosen. This is skipped while no countries are known, since the picker would be
        // empty.
        // A new country's list is null until its load ends, and a finished load gives a list.
        if (!loading && loaded?.isEmpty() == true && !countries.isNullOrEmpty()) panel = true
    }
    // Each change of term cancels the running delay, which makes this a debounce: if "ro" and then
    // "rock" are typed within 800 ms, only "rock" is searched. A blank term clears the results at
    // once, without waiting.
    LaunchedEffect(term) {
        if (term.isBlank()) {
            searchResults = null
        } else {
            delay(800L)
            // The search runs over the stations loaded for the current country and over the
            // favorites.
            searchResults = radio.search(term, loaded.orEmpty(), favoritesList)
        }
    }
    // A new error value restarts the 4 s timer, so each error stays visible for the full time
    // before clearError runs.
    LaunchedEffect(player.error.value) {
        if (player.error.value != null) {
            delay(4000L)
            player.clearError()
        }
    }
    val context = LocalContext.current
    // The result callback is empty, so the grant outcome is never read here; the launcher is
    // passed down to the body.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val stations = loaded.orEmpty()
    // The cities and genres are recomputed only when the station list instance changes.
    val cities = remember(stations) { RadioLogic.cities(stations) }
    val genres = remember(stations) { RadioLogic.genres(stations) }
    // Search results come first, filtered by RadioLogic.alive. With no search, the favorites list
    // is used if onlyFavs is set. Otherwise stations are browsed by city and genre. For example,
    // with term "jazz" pending and onlyFavs true, the favorites list is shown until the debounce
    // sets searchResults.
    val visible = remember(searchResults, onlyFavs, favoritesList, stations, globalCity, globalGenre) {
        searchResults?.let { RadioLogic.alive(it) }
            ?: if (onlyFavs) favoritesList else RadioLogic.browse(stations, globalCity, globalGenre)
    }
    // The IDs are kept in a set so each row can check whether it is a favorite by ID.
    val favIds = remember(favoritesList) { favoritesList.map { it.id }.toSet() }
    val tr = repo.prefs.lang
    // This is null while the countries are unknown or when the selected code has no match.
    val country = countries?.find { it.iso2 == selected }
    // Back is handled here only while there is something to close. One press closes the controls
    // and the picker and clears the search term together.
    BackHandler(enabled = controls || panel || term.isNotEmpty()) {
        controls = false
        panel = false
        term = ""
    }
    val playing = player.station
    // The controls open when a station starts and close when playback stops. Hiding them by hand
    // lasts until playing changes again.
    LaunchedEffect(playing) {
        controls = playing != null
    }
    if (controls && playing != null) {
        // The favorite toggle is bound to the station playing at the moment of composition.
        val toggleFav = { radio.toggleFav(playing) }
        PlayerControls(player, favIds.contains(playing.id), toggleFav, { controls = false })
    } else if (panel) {
        CountryPicker(
            countries.orEmpty(),
            selected,
            tr,
            { panel = false },
            { code ->
                radio.selectCountry(code)
                onlyFavs = false
                term = ""
                panel = false
            }
        )
    } else {
        // Each StateRef pairs a getter with a setter over one of this function's state variables,
        // so the body can read and update them without owning them.
        val contentItem: @Composable (() -> Unit) = {
            RadioContentBody(
                player = player,
                onMode = onMode,
                repo = repo,
                onTrialTap = onTrialTap,
                genre = StateRef({ globalGenre }) { globalGenre = it },
                genres = genres,
                cities = cities,
                city = StateRef({ globalCity }) { globalCity = it },
                term = StateRef({ term }) { term = it },
                panel = StateRef({ panel }) { panel = it },
                country = country,
                tr = tr,
                searchResults = searchResults,
                onlyFavs = StateRef({ onlyFavs }) { onlyFavs = it },
                visible = visible,
                favIds = favIds,
                context = context,
                launcher = launcher,
                radio = radio,
                loaded = loaded,
                loading = loading,
                selected = selected,
                hadStations = hadStations,
                countries = countries,
                controls = StateRef({ controls }) { controls = it },
            )
        }
        // The body fills the screen over the theme background colour and is aligned to the top
        // start corner.
        Box(
            fillModifier(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)),
            Alignment.TopStart,
        ) { contentItem() }
    }
}

/**
 * Each value is a composable lambda made once at the top level, with a fixed integer key and
 * tracked set to false. The number passed to ScreenLambdas or ComposeContentSwitch picks which
 * content that shared class draws.
 */
val randomIcon = composableLambdaInstance(-1204314516, false, ScreenLambdas(0))
val searchLabel = composableLambdaInstance(1996547691, false, ScreenLambdas(1))
val searchIcon = composableLambdaInstance(1825708234, false, ScreenLambdas(2))
val closeIcon = composableLambdaInstance(909522481, false, ScreenLambdas(3))
val refreshIcon = composableLambdaInstance(-207139185, false, ScreenLambdas(4))
val backIcon = composableLambdaInstance(-1030575211, false, ScreenLambdas(5))
val whiteBackIcon = composableLambdaInstance(-1474273564, false, ScreenLambdas(6))
/**
 * This group uses ComposeContentSwitch instead of ScreenLambdas, with its own index sequence
 * starting at 0.
 */
val contactSupportLabel = composableLambdaInstance(-240248299, false, ComposeContentSwitch(0))
val activateLabel = composableLambdaInstance(-1436854532, false, ComposeContentSwitch(1))
val clearCacheLabel = composableLambdaInstance(-987722996, false, ComposeContentSwitch(2))
val closeLabel = composableLambdaInstance(-1871131769, false, ComposeContentSwitch(3))
val hiddenRestoreLabel = composableLambdaInstance(-437654950, false, ComposeContentSwitch(4))
val secondCloseLabel = composableLambdaInstance(-719602870, false, ComposeContentSwitch(5))
val logTitleLabel = composableLambdaInstance(2120914659, false, ScreenLambdas(7))
val moviesHintLabel = composableLambdaInstance(1874982198, false, ScreenLambdas(8))
/**
 * The indexes are not in declaration order here: the ComposeContentSwitch indexes jump to 12–14
 * and then return to 6–11 below.
 */
val moviesSearchIcon = composableLambdaInstance(1329105732, false, ComposeContentSwitch(12))
val listDivider = composableLambdaInstance(1671932375, false, ComposeContentSwitch(13))
val activeJobsHeader = composableLambdaInstance(186624142, false, ComposeContentSwitch(14))
val moviesPlayIcon = composableLambdaInstance(479031158, false, ScreenLambdas(11))
val cancelIcon = composableLambdaInstance(745303003, false, ScreenLambdas(12))
val continueWatchingHeader = composableLambdaInstance(-85812145, false, ComposeContentSwitch(6))
val watchNowHeader = composableLambdaInstance(-358248432, false, ComposeContentSwitch(7))
val episodesBackIcon = composableLambdaInstance(2041001724, false, ScreenLambdas(9))
val otherBackIcon = composableLambdaInstance(441633155, false, ScreenLambdas(10))
val playLabel = composableLambdaInstance(690056346, false, ComposeContentSwitch(8))
val cancelIconLabel = composableLambdaInstance(799592280, false, ComposeContentSwitch(9))
val micSettingsLabel = composableLambdaInstance(1597339925, false, ComposeContentSwitch(10))
val busyCancelLabel = composableLambdaInstance(1089183710, false, ComposeContentSwitch(11))
val nextChannelLabel = composableLambdaInstance(-1304200909, false, ComposeContentSwitch(15))
val blockedNextChannelLabel = composableLambdaInstance(-132992238, false, ComposeContentSwitch(16))
val backButtonIcon = composableLambdaInstance(1070839422, false, ScreenLambdas(13))
val reportIcon = composableLambdaInstance(115726197, false, ScreenLambdas(14))
val largeReportIcon = composableLambdaInstance(1686651823, false, ScreenLambdas(15))
val cancelButtonContent = composableLambdaInstance(808405388, false, ComposeContentSwitch(17))
val untintedBackIcon = composableLambdaInstance(-488916828, false, ScreenLambdas(16))
val radioSearchLabel = composableLambdaInstance(-1107012256, false, ScreenLambdas(17))
/**
 * The ScreenLambdas indexes 18 and 19 are used further down by clearSearchIcon and
 * radioSearchIcon, not in sequence.
 */
val otherSearchIcon = composableLambdaInstance(1544006271, false, ScreenLambdas(20))
val clearIcon = composableLambdaInstance(-519940954, false, ScreenLambdas(21))
val favoritesLabel = composableLambdaInstance(-1860331854, false, ScreenLambdas(22))
val favoriteStarIcon = composableLambdaInstance(21389647, false, ScreenLambdas(23))
val allLabel = composableLambdaInstance(-1584774949, false, ScreenLambdas(24))
val allCitiesLabel = composableLambdaInstance(-1277154547, false, ScreenLambdas(25))
val nextStationIcon = composableLambdaInstance(1170819001, false, ScreenLambdas(26))
val stopIcon = composableLambdaInstance(466956026, false, ScreenLambdas(27))
val clearSearchIcon = composableLambdaInstance(1414355166, false, ScreenLambdas(18))
val radioSearchIcon = composableLambdaInstance(1251246069, false, ScreenLambdas(19))
/**
 * The last three values continue the ComposeContentSwitch indexes from 18 to 20.
 */
val openFileManagerLabel = composableLambdaInstance(1005167231, false, ComposeContentSwitch(18))
val updateBannerLabel = composableLambdaInstance(-501772960, false, ComposeContentSwitch(19))
val laterLabel = composableLambdaInstance(-1697423511, false, ComposeContentSwitch(20))
