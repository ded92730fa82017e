/*
 * Lays out the radio screen: a header with the mode selector and the licence and offline badges, a
 * search field with a country chip, optional filter and tag chip rows, then a body showing a
 * station grid, a spinner or an empty-state message. Selection, search and loading state all
 * arrive from the caller as MutableState, and the code reads them to choose what to draw. It
 * writes back the search text, the country picker flag and the player expansion, and it passes
 * filter and tag state on to the chip rows. The player supplies the current station, the toast
 * text and the bottom station bar.
 */
package app.icons

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.RadioCountry
import app.cartv.tv.data.RadioRepo
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import app.cartv.tv.data.toggleFavorite
import radio.player.RadioPlayer
import radio.player.currentStation
import radio.player.toastMessage

@Composable
fun BoxWithConstraintsScope.RadioScreenContent(
    selectedFilter: MutableState<String?>,
    filters: List<String>,
    tags: List<String>,
    selectedTag: MutableState<String?>,
    player: RadioPlayer,
    onMode: (String) -> Unit,
    repo: Repo,
    onTrialTap: () -> Unit,
    searchQuery: MutableState<String>,
    showCountryPicker: MutableState<Boolean>,
    country: RadioCountry?,
    language: String?,
    searchResults: MutableState<List<Station>?>,
    favoritesOnly: MutableState<Boolean>,
    stations: List<Station>,
    favoriteIds: Set<String>,
    context: Context,
    activityLauncher: ActivityResultLauncher<String>,
    radioRepo: RadioRepo,
    countries: MutableState<List<RadioCountry>?>,
    countriesLoading: MutableState<Boolean>,
    selectedCountryIso: MutableState<String?>,
    loadAttempted: MutableState<Boolean>,
    countryOptions: MutableState<List<RadioCountry>?>,
    playerExpanded: MutableState<Boolean>,
) {
    // maxWidth comes from the BoxWithConstraints receiver; below 600dp the search field, the
    // country chip label and the station grid switch to compact sizing.
    val isCompact = maxWidth < 600.dp
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ModeSelector("radio", onMode)
            Spacer(Modifier.weight(1f))
            LicenceTrialBanner(repo, onTrialTap)
            OfflineBadge(repo)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each keystroke writes into searchQuery, and the clear button shares that same state.
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                modifier = Modifier.weight(1f).heightIn(min = if (isCompact) 52.dp else 60.dp),
                placeholder = { SearchPlaceholder() },
                leadingIcon = { SearchIcon() },
                trailingIcon = { SearchClearButton(searchQuery) },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
            )
            // Tapping the chip only raises showCountryPicker; this composable never clears it.
            AssistChip(
                onClick = { showCountryPicker.value = true },
                label = { CountryChipLabel(country, isCompact, language) },
                modifier = Modifier.padding(start = 8.dp).heightIn(min = 52.dp),
            )
        }

        // Filter rows are only shown while no search results are displayed
        if (searchResults.value == null) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                filterChips(filters, favoritesOnly, selectedFilter)
            }
            // The tag row is hidden in favourites-only mode and also needs at least two tags,
            // since one tag offers no choice.
            if (!favoritesOnly.value) {
                if (tags.size > 1) {
                    LazyRow(
                        modifier = Modifier.padding(top = 4.dp),
                        contentPadding = PaddingValues(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        tagChips(tags, selectedTag)
                    }
                }
            }
        }

        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // The body is chosen in priority order: a non-empty station list always wins, then the
            // two loading checks, then an empty-state message.
            if (stations.isNotEmpty()) {
                val currentId = player.currentStation()?.id
                // The callback object is rebuilt only when one of its keys changes, such as a new
                // stations list, so StationGrid gets the same instance across recompositions.
                val onStationClick = remember(repo, context, activityLauncher, player, stations) {
                    StationCallbacks(stations, repo, context, player, activityLauncher)
                }
                StationGrid(
                    stations,
                    favoriteIds,
                    currentId,
                    isCompact,
                    onStationClick,
                    { station: Station -> radioRepo.toggleFavorite(station) }
                )
            } else if (countries.value == null && countriesLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (selectedCountryIso.value == null && !loadAttempted.value) {
                // Before any country is chosen and before the first load attempt, a spinner shows
                // in place of an empty message.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                // Branches are checked top to bottom. For example, with no search, favourites off,
                // countries loaded and selectedCountryIso "DE", the result is radio_no_stations.
                // The same state with countries still null and not loading falls through to
                // radio_unreachable.
                val messageRes = when {
                    searchResults.value != null -> R.string.radio_nothing_found
                    favoritesOnly.value -> R.string.radio_no_favs
                    // Asking the user to pick a country needs a non-empty options list; when there
                    // are no options, the check falls through to the later branches.
                    selectedCountryIso.value == null && !countryOptions.value.isNullOrEmpty() ->
                        R.string.radio_pick_country
                    countries.value != null && selectedCountryIso.value != null -> R.string.radio_no_stations
                    else -> R.string.radio_unreachable
                }
                Text(
                    text = stringResource(messageRes),
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }

            // Short status message from the player, shown at the bottom
            val toastRes = player.toastMessage.value
            // The toast is drawn after the body inside the same Box, so it overlays the grid or
            // message at the bottom.
            if (toastRes != null) {
                // Padding before the background leaves a 12dp margin around the mostly opaque
                // black pill, and the padding after it spaces the text inside.
                Text(
                    text = stringResource(toastRes),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(12.dp)
                        .background(Color(0xE6000000L), RoundedCornerShape(12.dp))
                        .padding(horizontal = 18.dp, vertical = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                )
            }
        }

        // The station bar appears only while the player has a current station; tapping it sets
        // playerExpanded.
        if (player.currentStation() != null) {
            StationBar(player, { playerExpanded.value = true })
        }
    }
}
