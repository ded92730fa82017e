package app.cartv.tv

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.LicState
import app.cartv.tv.data.Prefs
import app.cartv.tv.data.Repo
import app.icons.CodeEntry
import app.icons.LicenceTrialBanner
import app.icons.ModeSelector
import app.icons.OfflineBadge
import app.icons.RadioContent
import app.icons.RadioScreenComponents
import app.icons.ScreenTheme
import app.icons.TvScreen
import app.icons.showUpdateDialog

/**
 * The root screen: the theme around everything, the lock for an expired licence, and the screen
 * of the mode (tv / radio / movies, kept in prefs.mode) under the insets that hideBars decides.
 */
@Composable
fun RadioApp(repo: Repo, hideBars: () -> Boolean) {
    AppTheme {
        var mode by remember { mutableStateOf(repo.prefs.mode) }
        // The mode is saved at once, so the app starts in it next time.
        val onMode: (String) -> Unit = { m ->
            repo.prefs.mode = m
            mode = m
        }
        val licence by repo.licence.collectAsState()
        var codeEntry by remember { mutableStateOf(false) }
        val onTrialTap = { codeEntry = true }
        // hideBars reads plain values: playback and the configuration are read here so that a
        // change of either recomposes.
        val playing by repo.playbackActive.collectAsState()
        val config = LocalConfiguration.current
        val barsHidden = remember(playing, config) { hideBars() }
        // The update button sits below the screen of the mode, so it covers none of its controls.
        Column(Modifier.fillMaxSize().insetsPadding(barsHidden, config), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.weight(1f).fillMaxWidth()) {
                if (licence.state == LicState.Expired) {
                    // The lock, and nothing of the modes.
                    RadioScreenComponents.LockScreen(repo, null, currentComposer, 0)
                } else if (codeEntry) {
                    BackHandler { codeEntry = false }
                    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                        TextButton({ codeEntry = false }) { Text(stringResource(R.string.back)) }
                        CodeEntry(repo, R.string.activate, Modifier, showPrompt = true)
                    }
                } else {
                    Column(Modifier.fillMaxSize()) {
                        // The TV and radio screens draw the mode tabs, the trial banner and the offline
                        // badge in their own headers; the movies screen has this one above it.
                        if (mode !in MODES_WITH_HEADER) {
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                ModeSelector(mode, onMode)
                                Spacer(Modifier.weight(1f))
                                LicenceTrialBanner(repo, onTrialTap)
                                OfflineBadge(repo)
                            }
                        }
                        when (mode) {
                            Prefs.MODE_RADIO -> {
                                val app = LocalContext.current.applicationContext as CarTvApp
                                RadioContent(repo, app.playerLazy.value, onMode, onTrialTap)
                            }
                            Prefs.MODE_MOVIES -> MoviesMode(repo)
                            else -> TvScreen(repo, onMode, onTrialTap)
                        }
                    }
                }
            }
            showUpdateDialog(repo)
        }
    }
}

/** The modes whose screen draws the mode tabs itself (TV and radio; movies has the root's header). */
private val MODES_WITH_HEADER = setOf(Prefs.MODE_RADIO, Prefs.MODE_TV)

/** ScreenTheme.ScreenHeader (Java, compiled form) around content. */
@Composable
private fun AppTheme(content: @Composable () -> Unit) {
    ScreenTheme.ScreenHeader(rememberComposableLambda(-1083398476, true, content), currentComposer, 0)
}

/**
 * Screens smaller than 840x480 dp keep clear of what covers them: with the bars hidden, of the
 * display cutout; with the bars shown, of the bars, the cutout and the keyboard. Large screens
 * use all of the window. (The same choice as ComposeContentSwitch cases 21 and 22.)
 */
@Composable
private fun Modifier.insetsPadding(barsHidden: Boolean, config: Configuration): Modifier =
    if (config.screenWidthDp >= 840 && config.screenHeightDp >= 480) this
    else if (barsHidden) this.windowInsetsPadding(WindowInsets.displayCutout)
    else this.windowInsetsPadding(WindowInsets.systemBars.union(WindowInsets.displayCutout).union(WindowInsets.ime))
