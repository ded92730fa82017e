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
import app.icons.ComposeContentSwitch as ComposeLambdaGroup
import app.icons.ScreenLambdas as ComposeLambdas
import kotlinx.coroutines.delay
import radio.player.RadioPlayer
import radio.player.clearError
import radio.player.error
import radio.player.station

@Composable
fun RadioContent(repo: Repo, player: RadioPlayer, onMode: (AppMode) -> Unit, onTrialTap: () -> Unit) {
    val radio = repo.radio
    val countries by radio.countries.collectAsState()
    val selected by radio.country.collectAsState()
    val loaded by radio.stations.collectAsState()
    val loading by radio.loading.collectAsState()
    val favoritesList by radio.favs.collectAsState()
    var panel by remember { mutableStateOf(false) }
    var controls by remember { mutableStateOf(false) }
    var term by remember { mutableStateOf("") }
    var searchResults by remember { mutableStateOf<List<Station>?>(null) }
    var onlyFavs by remember { mutableStateOf(false) }
    // City and genre filters reset whenever another country is selected.
    var globalCity by remember(selected) { mutableStateOf<String?>(null) }
    var globalGenre by remember(selected) { mutableStateOf<String?>(null) }
    var hadStations by remember { mutableStateOf(false) }
    // hadStations is set only after loadCountries returns, so it stays false during the first
    // countries load.
    LaunchedEffect(Unit) {
        radio.loadCountries()
        hadStations = true
    }
    LaunchedEffect(countries) {
        // Opens the picker on first launch when no country is chosen yet. It reads
        // radio.country.value directly to get the value current when the effect runs.
        if (!countries.isNullOrEmpty() && radio.country.value.isEmpty()) panel = true
    }
    LaunchedEffect(selected) {
        // An empty code means no country is chosen, so there is nothing to load.
        if (selected.isNotEmpty()) radio.loadStations()
    }
    LaunchedEffect(loaded, loading) {
        // If a finished load produced no stations, the picker is reopened so another country can
        // be chosen. This is skipped while no countries are known, since the picker would be
        // empty.
        // A new country's list is null until its load ends, and a finished load gives a list.
        if (!loading && loaded?.isEmpty() == true && !countries.isNullOrEmpty()) panel = true
    }
    // Debounce: each change of term cancels the pending delay, so a search runs only once 800 ms
    // pass with no edit. A blank term drops results at once, which brings back the browse or
    // favorites list.
    LaunchedEffect(term) {
        if (term.isBlank()) {
            searchResults = null
        } else {
            delay(800L)
            // Searches the loaded stations and the favorites captured when the delay ends.
            searchResults = radio.search(term, loaded.orEmpty(), favoritesList)
        }
    }
    // Errors clear after 4 s. A different error restarts the timer. If the error clears earlier,
    // the effect restarts and does nothing.
    LaunchedEffect(player.error.value) {
        if (player.error.value != null) {
            delay(4000L)
            player.clearError()
        }
    }
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val stations = loaded.orEmpty()
    val cities = remember(stations) { RadioLogic.cities(stations) }
    val genres = remember(stations) { RadioLogic.genres(stations) }
    // Precedence: search results, filtered through alive, win over favorites-only, which wins over
    // the city and genre browse.
    val visible = remember(searchResults, onlyFavs, favoritesList, stations, globalCity, globalGenre) {
        searchResults?.let { RadioLogic.alive(it) }
            ?: if (onlyFavs) favoritesList else RadioLogic.browse(stations, globalCity, globalGenre)
    }
    val favIds = remember(favoritesList) { favoritesList.map { it.id }.toSet() }
    val tr = repo.prefs.lang
    val country = countries?.find { it.iso2 == selected }
    // A single back press closes the controls and the picker and clears the search. Back is
    // intercepted only while one of them is active.
    BackHandler(enabled = controls || panel || term.isNotEmpty()) {
        controls = false
        panel = false
        term = ""
    }
    val playing = player.station
    // Controls open whenever a new station starts and close when playback stops.
    LaunchedEffect(playing) {
        controls = playing != null
    }
    // Also checks playing, because controls is only updated after this composition.
    if (controls && playing != null) {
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
                // A new country leaves favorites mode and clears the search, so its own stations
                // show. City and genre reset through remember(selected).
                onlyFavs = false
                term = ""
                panel = false
            }
        )
    } else {
        // Captures the current state values, so the list content is rebuilt on each recomposition
        // of this branch.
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
        Box(
            fillModifier(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)),
            Alignment.TopStart,
        ) { contentItem() }
    }
}

val composableLambda0 = composableLambdaInstance(-1204314516, false, ComposeLambdas(0))
val composableLambda1 = composableLambdaInstance(1996547691, false, ComposeLambdas(1))
val composableLambda2 = composableLambdaInstance(1825708234, false, ComposeLambdas(2))
val composableLambda3 = composableLambdaInstance(909522481, false, ComposeLambdas(3))
val TitleStyle = composableLambdaInstance(-207139185, false, ComposeLambdas(4))
val composableLambda5 = composableLambdaInstance(-1030575211, false, ComposeLambdas(5))
val composableLambda6 = composableLambdaInstance(-1474273564, false, ComposeLambdas(6))
val composableLambda7 = composableLambdaInstance(-240248299, false, ComposeLambdaGroup(0))
val composableLambda8 = composableLambdaInstance(-1436854532, false, ComposeLambdaGroup(1))
val composableLambda9 = composableLambdaInstance(-987722996, false, ComposeLambdaGroup(2))
val composableLambda10 = composableLambdaInstance(-1871131769, false, ComposeLambdaGroup(3))
val TitleStyle2 = composableLambdaInstance(-437654950, false, ComposeLambdaGroup(4))
val composableLambda12 = composableLambdaInstance(-719602870, false, ComposeLambdaGroup(5))
val composableLambda13 = composableLambdaInstance(2120914659, false, ComposeLambdas(7))
val OverlayColors = composableLambdaInstance(1874982198, false, ComposeLambdas(8))
val ErrorStyle = composableLambdaInstance(1329105732, false, ComposeLambdaGroup(12))
val LabelStyle = composableLambdaInstance(1671932375, false, ComposeLambdaGroup(13))
val composableLambda17 = composableLambdaInstance(186624142, false, ComposeLambdaGroup(14))
val composableLambda18 = composableLambdaInstance(479031158, false, ComposeLambdas(11))
val composableLambda19 = composableLambdaInstance(745303003, false, ComposeLambdas(12))
val composableLambda20 = composableLambdaInstance(-85812145, false, ComposeLambdaGroup(6))
val composableLambda21 = composableLambdaInstance(-358248432, false, ComposeLambdaGroup(7))
val ButtonStyle = composableLambdaInstance(2041001724, false, ComposeLambdas(9))
val ErrorStyle2 = composableLambdaInstance(441633155, false, ComposeLambdas(10))
val SecondaryStyle = composableLambdaInstance(690056346, false, ComposeLambdaGroup(8))
val ControlTint = composableLambdaInstance(799592280, false, ComposeLambdaGroup(9))
val composableLambda26 = composableLambdaInstance(1597339925, false, ComposeLambdaGroup(10))
val busyLambda = composableLambdaInstance(1089183710, false, ComposeLambdaGroup(11))
val captionStyle = composableLambdaInstance(-1304200909, false, ComposeLambdaGroup(15))
val blockedButton = composableLambdaInstance(-132992238, false, ComposeLambdaGroup(16))
val backButtonIcon = composableLambdaInstance(1070839422, false, ComposeLambdas(13))
val RewindIconStyle = composableLambdaInstance(115726197, false, ComposeLambdas(14))
val ForwardIconStyle = composableLambdaInstance(1686651823, false, ComposeLambdas(15))
val cancelButtonContent = composableLambdaInstance(808405388, false, ComposeLambdaGroup(17))
val BackgroundColor = composableLambdaInstance(-488916828, false, ComposeLambdas(16))
val badgeStyle = composableLambdaInstance(-1107012256, false, ComposeLambdas(17))
val TimeStyle = composableLambdaInstance(1544006271, false, ComposeLambdas(20))
val ContentColor = composableLambdaInstance(-519940954, false, ComposeLambdas(21))
val composableLambda38 = composableLambdaInstance(-1860331854, false, ComposeLambdas(22))
val composableLambda39 = composableLambdaInstance(21389647, false, ComposeLambdas(23))
val composableLambda40 = composableLambdaInstance(-1584774949, false, ComposeLambdas(24))
val composableLambda41 = composableLambdaInstance(-1277154547, false, ComposeLambdas(25))
val composableLambda42 = composableLambdaInstance(1170819001, false, ComposeLambdas(26))
val composableLambda43 = composableLambdaInstance(466956026, false, ComposeLambdas(27))
val composableLambda44 = composableLambdaInstance(1414355166, false, ComposeLambdas(18))
val OverlayColor = composableLambdaInstance(1251246069, false, ComposeLambdas(19))
val composableLambda46 = composableLambdaInstance(1005167231, false, ComposeLambdaGroup(18))
val composableLambda47 = composableLambdaInstance(-501772960, false, ComposeLambdaGroup(19))
val composableLambda48 = composableLambdaInstance(-1697423511, false, ComposeLambdaGroup(20))
