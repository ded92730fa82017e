package app.icons

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import app.cartv.tv.R
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import shim.content

// The helper classes and members that ContentLambda, ComposeLambda, LayoutLambda and
// MovieGridContent call; some forward to the same thing under its other name.

/** MovieGridContent's cell: the StationTile card of one station. */
@Composable
fun LazyGridItemScope.MovieGridItem(
    entry: Any, compact: Boolean, onClick: (Any) -> Unit, haptic: Any?, onFavorite: (Any) -> Unit,
    currentKey: String?, selected: Set<String>, tilePx: Int,
) = StationTile(listOf(entry as Station), compact, onClick, haptic as HapticFeedback, onFavorite, currentKey, selected, tilePx)(this, 0)

/** A text field's clear button: sets the text to "". */
class CallbackLambda(private val onValueChange: (String) -> Unit, kind: Int) : () -> Unit {
    override fun invoke() = onValueChange("")
}

val ClearButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = null) }

/** The hidden channels with a back button. */
@Composable
fun HiddenChannelsScreen(repo: Repo, onBack: () -> Unit) = Column {
    TextButton(onBack) { Text(stringResource(R.string.back)) }
    HiddenChannelList(repo.hidden.collectAsState(), repo)
}

/** ActionBox (ScreenWidgets.kt), with the composer and changed flags of its call. */
@Composable
fun ActionIcon(icon: ImageVector, onClick: () -> Unit) = ActionBox(icon, onClick, currentComposer, 0)

/** ContentLambda's movies content is the movies screen, MoviesScreen(viewModel, modifier). */
typealias MoviesArgs = Modifier

@Composable
fun MoviesContent(viewModel: MoviesViewModel, modifier: MoviesArgs) = MoviesScreen(viewModel, modifier)

/** The how-to's example searches: a chip each, a click searches for it. */
class RowContentLambda(private val examples: List<String>, kind: Int, private val viewModel: MoviesViewModel) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        for (e in examples) AssistChip(onClick = { viewModel.searchText = e; viewModel.search(e) }, label = { Text(e) })
    }
}

/** ComposeLambda's search button is ActionLambda mode 6: hides the keyboard, clears focus and searches the field's text. */
fun ScreenAction(keyboard: SoftwareKeyboardController?, focusManager: FocusManager, viewModel: MoviesViewModel, mode: Int): () -> Unit {
    val action = ActionLambda(keyboard, focusManager, viewModel, mode)
    return { action() }
}

val SearchButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.movies_search)) }

val OpenDownloadsContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.update_downloads)) }

/** Opening the downloads of an update is the updater's user action in the InDownloads state. */
fun Repo.openDownloads(context: Context) = updater.userAction(context)

/** ComposeLambda's movies bar with its view model is the movies screen. */
@Composable
fun GroupBar(repo: Repo, viewModel: MoviesViewModel, modifier: Modifier) = MoviesScreen(viewModel, modifier)

// MoviesViewModel holds its states as delegated properties; their callers read them as State.value.
val <T> T.value: T get() = this

/** The error shown above the lists (a string resource), as SearchResultsContent names it. */
val MoviesViewModel.errorRes: Int? get() = error

/** The voice state, for ActionLambda's when (as Any: it compares with VoiceState's LISTENING / IDLE / THINKING). */
fun MoviesViewModel.getVoiceState(): Any = voiceState

/** The search field's text change (ViewModelCallbacks id 1). */
fun MoviesViewModel.onSearchTextChange(text: String) = ViewModelCallbacks(this, 1)(text)

fun MoviesViewModel.search() = search(searchText)

/** LayoutLambda's placeholder, as a value. */
val SearchPlaceholder: @Composable () -> Unit = { radioSearchLabel.content() }
