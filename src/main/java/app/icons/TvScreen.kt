package app.icons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cartv.tv.data.Prefs
import app.cartv.tv.data.Repo

/**
 * The TV mode: the channel home (mode tabs, trial banner, GroupBar) or, while a channel plays, its
 * full-screen overlay. The group starts at prefs.lastGroup; a PlayRequest opens the overlay and
 * leaving it comes back to the home.
 */
@Composable
fun TvScreen(repo: Repo, onMode: (String) -> Unit, onTrialTap: () -> Unit) {
    var group by remember { mutableStateOf(repo.prefs.lastGroup) }
    var request by remember { mutableStateOf<PlayRequest?>(null) }
    val playing = request
    if (playing != null) {
        ChannelOverlay(repo, playing) { request = null }
        return
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            ModeSelector(Prefs.MODE_TV, onMode)
            Spacer(Modifier.weight(1f))
            LicenceTrialBanner(repo, onTrialTap)
        }
        // GroupBar's bottom navigation (compact layout) hands its group keys to the onMode slot.
        GroupBar(repo, group, { group = it }, onTrialTap, { group = it }, { request = it })
    }
}

/** The screen's padding: none (RadioScreenComponents' paddedContent). */
fun Modifier.screenPadding(): Modifier = this
