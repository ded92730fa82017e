/*
 * Builds the movie home list, the job screen and the movie player from MoviesViewModel state.
 * HomeScreen turns the view model's error, mic flag, jobs, recents, suggestions and uiState into
 * one LazyColumn, in that order. Taps go back to the view model through join, continueRecent,
 * search and loadMore. VideoPlayer shows either the job card or MoviePlayer, depending on whether
 * a play is published. MoviePlayer keeps one ExoPlayer and one set of state holders per play, and
 * shares them between PlayerEffect and PlaybackStatsPoller. The three classes wrap composables as
 * lambdas that take a LazyItemScope and a Composer.
 */
package app.icons

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.cartv.tv.R
import app.cartv.tv.data.JobResp
import app.cartv.tv.data.Release
import app.cartv.tv.data.ReleasePaging
import app.cartv.tv.data.StallDetector
import app.cartv.tv.data.TitleSuggestion
import kotlinx.coroutines.CoroutineScope
import shim.composeWith
import androidx.compose.runtime.MutableState

// The movies screens that MoviesScreen switches and the names their pieces call.

val JobEntry.result: JobResp? get() = resp

val JobEntry.progress: Float get() = resp.downloadProgress()

@Composable
fun jobStatusText(resp: JobResp?): String = resp.statusText()

/**
 * Follows formatByteSize's rules: null stays null, and only all-digit text gets a unit.
 */
fun formatSize(size: String?): String? = formatByteSize(size)

@Composable
fun ReleaseCard(index: Int, release: Release) = ReleaseItemContent(index, release)

@Composable
fun TranscodeIcon(key: String, modifier: Modifier) {
    // The two "::" keys map to fixed icons, and every other key is resolved by iconForKey.
    val icon: ImageVector = when (key) {
        "::play" -> Icons.Filled.PlayArrow
        "::delete" -> Icons.Filled.Delete
        else -> iconForKey(key)
    }
    // With a null content description the icon carries no accessibility label of its own.
    Icon(icon, contentDescription = null, modifier = modifier)
}

/** The reload after a 401 of the stream: PlaybackStarter from the failed position. */
fun EnsurePlay(
    viewModel: MoviesViewModel,
    position: Long,
    play: MutableState<MoviePlay?>,
    player: ExoPlayer,
    failed: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = { PlaybackStarter(viewModel, position, play, player, failed)(this) }

@Composable
private fun SectionTitle(res: Int) {
    Text(stringResource(res), fontSize = 18.sp, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(top = 8.dp))
}

/**
 * Full-width rounded clickable surface, shared by the recent rows, the what-plays-now rows and
 * SuggestionItem.
 */
@Composable
private fun RowCard(onClick: () -> Unit, content: @Composable () -> Unit) {
    Surface(
        Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surface,
    ) { content() }
}

/** Search bar, errors, jobs, continue watching, what plays now, then the search results. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HomeScreen(viewModel: MoviesViewModel) {
    val vm = viewModel
    // The scroll state lives in the view model, so the list keeps its position when MoviesScreen
    // swaps HomeScreen out and back in.
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 16.dp),
        state = vm.listState,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item { DaysLeftLambda(3, vm)(null) }
        // error is a string resource id. A non-null value also hides the how-to block in the last
        // branch below.
        vm.error?.let { res -> item { Text(stringResource(res), color = MaterialTheme.colorScheme.error, fontSize = 18.sp) } }
        if (vm.micMuted) item { Text(stringResource(R.string.mic_no_device), color = MaterialTheme.colorScheme.error) }
        if (vm.jobs.isNotEmpty()) {
            item { SectionTitle(R.string.movies_active) }
            // Each section prefixes its keys ("job:", "recent:", "now:") so the same id in two
            // sections cannot clash. A duplicate id within vm.jobs would still give duplicate
            // keys, which LazyColumn rejects.
            items(vm.jobs, key = { "job:" + it.id }) { entry ->
                Surface(Modifier.fillMaxWidth().clickable(onClick = JobAction(vm, entry, 0)), shape = RoundedCornerShape(12.dp)) {
                    // JobDetailsContent returns a composable lambda, which is invoked here
                    // straight away.
                    JobDetailsContent(entry, vm)()
                }
            }
        }
        if (vm.recents.isNotEmpty()) {
            item { SectionTitle(R.string.movies_continue) }
            items(vm.recents, key = { "recent:" + it.jobKey }) { r ->
                RowCard({ vm.continueRecent(r) }) { MediaItemContent(0, r)() }
            }
        }
        // What plays now, less the jobs already listed above.
        val now = vm.suggestions.filter { s -> vm.jobs.none { it.id == s.jobId } && vm.recents.none { it.jobId == s.jobId } }
        // A suggestion is dropped when its jobId matches any job's id or any recent's jobId. For
        // example, with jobs ["a"] and suggestions for "a" and "b", only "b" is listed.
        if (now.isNotEmpty()) {
            item { SectionTitle(R.string.sheet_watch) }
            items(now, key = { "now:" + it.jobId }) { s ->
                RowCard({ vm.join(s) }) { MediaItemContent(1, s)() }
            }
        }
        // Releases and Suggestions add their own items. Any other state, such as EmptyState, shows
        // the how-to only while there is no error.
        when (val state = vm.uiState) {
            is Releases -> {
                // Items have no key, so rows are identified by position. Inside the item lambda
                // the receiver is LazyItemScope, so this three-argument call goes to the
                // ReleaseListItem extension, not to the class of the same name.
                items(state.items.size) { index -> ReleaseListItem(state, vm, index) }
                // The load-more item is added only when ReleasePaging.hasMore allows it for this
                // search id, total and loaded count.
                if (ReleasePaging.hasMore(state.searchId, state.total, state.items.size)) item { LoadMoreButton(vm, state) }
            }
            is Suggestions -> {
                // A null or blank intro adds no item.
                state.intro?.takeIf { it.isNotBlank() }?.let { item { Text(it, fontSize = 18.sp) } }
                item { SuggestionChips(state, vm) }
            }
            is TextValue -> item { Text(state.text, fontSize = 18.sp) }
            else -> if (vm.error == null) item {
                Column {
                    Text(stringResource(R.string.howto_title), fontSize = 20.sp)
                    HowToSteps(vm)
                    val examples = listOf(R.string.howto_ex1, R.string.howto_ex2, R.string.howto_ex3, R.string.howto_ex4).map { stringResource(it) }
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Setting searchText first makes the search field show the example that is
                        // being searched.
                        for (e in examples) AssistChip(onClick = { vm.searchText = e; vm.search(e) }, label = { Text(e) })
                    }
                }
            }
        }
    }
}

/** The button under the releases that loads the next page: "+" and how many are left. */
@Composable
fun LoadMoreButton(vm: MoviesViewModel, state: Releases) {
    // The button stays disabled while vm.loading is true, so a tap cannot start another page load.
    OutlinedButton(onClick = { vm.loadMore() }, enabled = !vm.loading.value) {
        Text("+" + ReleasePaging.remaining(state.total, state.items.size))
    }
}

/** The suggested titles as chips: a chip puts its query in the search field and searches it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SuggestionChips(state: Suggestions, vm: MoviesViewModel) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only TitleSuggestion entries become chips.
        for (t in state.titles.filterIsInstance<TitleSuggestion>()) {
            // The label joins whichever of original and year are non-null with a space. For
            // example, original "Heat" with year 1995 reads "Heat 1995", and a null year leaves
            // just "Heat".
            AssistChip(
                onClick = { vm.searchText = t.query; vm.search(t.query) },
                label = { Text(listOfNotNull(t.original, t.year).joinToString(" ")) },
            )
        }
    }
}

// SearchResultsContent's release rows, load-more item and suggestion chips, as the lazy-item content that it hands
// to its composable lambdas (scope, [index,] composer, changed).
class ReleaseListItem(private val state: Releases, private val viewModel: MoviesViewModel) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The item scope goes to the extension composable, which runs through composeWith on the given
     * composer. The changed flags are not passed on.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        composeWith(composer) { scope.ReleaseListItem(state, viewModel, index) }
}

class LoadMoreItemContent(private val viewModel: MoviesViewModel, private val state: Releases, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeWith(composer) { LoadMoreButton(viewModel, state) }
}

class SuggestionsContent(private val state: Suggestions, private val viewModel: MoviesViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeWith(composer) { SuggestionChips(state, viewModel) }
}

/** The job screen: the job card, and the player once a play is published. */
@Composable
fun VideoPlayer(viewModel: MoviesViewModel) {
    val play = viewModel.playback
    // A published playback shows the player; while none is published the job card is shown.
    if (play != null) MoviePlayer(viewModel, play) else RadioScreenComponents.JobCard(viewModel, currentComposer, 0)
}

/**
 * The HLS player of a play: the stream with the job's token as Bearer from startSec (PlayerEffect, closed by
 * PlayerCloseHandler), a watch record, reloads after a 401 and a wait when offline (PlayerEventListener), the
 * stall watchdog, the resume after going offline and the position saved (PlaybackStatsPoller).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MoviePlayer(viewModel: MoviesViewModel, play: MoviePlay) {
    val vm = viewModel
    val repo = vm.repo
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Every remember here is keyed on play. MoviePlay is a data class, so an equal play keeps the
    // same player and state, while any changed field, such as the token, creates them all anew.
    val current = remember(play) { mutableStateOf<MoviePlay?>(play) }
    val buffering = remember(play) { mutableStateOf(true) }
    val playing = remember(play) { mutableStateOf(false) }
    val authRetries = remember(play) { mutableStateOf(0) }
    val failed = remember(play) { mutableStateOf(false) }
    val offline = remember(play) { mutableStateOf(false) }
    val stalled = remember(play) { mutableStateOf(false) }
    // Starts at -1, below any real playback position.
    val offlinePosition = remember(play) { mutableStateOf(-1L) }
    val position = remember(play) { mutableFloatStateOf(0f) }
    val durationMs = remember(play) { mutableFloatStateOf(0f) }
    // One ExoPlayer per play, handed to PlayerEffect, the poller and the PlayerView.
    val player = remember(play) { ExoPlayer.Builder(context).build() }
    val tracker = remember(play) { repo.newWatchTracker() }
    // The tracker starts once per play. playbackActive is true while this player is composed. On a
    // change of play the old onDispose sets it false before the new effect sets it true again.
    DisposableEffect(play) {
        tracker.start(repo.watchMeta("movie", jobKey = play.jobKey, title = play.title))
        repo.playbackActive.value = true
        onDispose { repo.playbackActive.value = false }
    }
    // PlayerEffect is the DisposableEffect body and gets the same state holders that the UI below
    // reads.
    DisposableEffect(play, effect = PlayerEffect(
        player, play, buffering, tracker, playing, scope, repo, authRetries, vm, current, failed, offlinePosition, durationMs,
    ))
    LaunchedEffect(play) {
        // The poller runs in this effect's coroutine, which is cancelled when the play changes or
        // the player leaves composition. It gets the same current state object as PlayerEffect,
        // and a fresh false state on each launch.
        PlaybackStatsPoller(
            repo, StallDetector(), player, tracker, vm, offline, stalled, offlinePosition, current as MutableState<LivePlay>,
            mutableStateOf(false), position, durationMs,
        ).pollStats()
    }
    // This handler is composed after MoviesScreen's, so it takes precedence and back closes the
    // player instead of going home.
    BackHandler { vm.closePlayer() }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(factory = { PlayerView(it).apply { this.player = player } }, modifier = Modifier.fillMaxSize())
        // An error message wins over the stall message. The stall message appears while buffering,
        // stalled or offline, and is told whether the cause is being offline.
        if (failed.value) {
            Text(stringResource(R.string.movies_play_error), Modifier.align(Alignment.Center), color = Color.White, fontSize = 24.sp)
        } else if (buffering.value || stalled.value || offline.value) {
            StallMessage(offline.value, Modifier.align(Alignment.Center))
        }
        // A 60 dp top-left button that does the same as back.
        IconButton(onClick = { vm.closePlayer() }, modifier = Modifier.align(Alignment.TopStart).padding(8.dp).size(60.dp)) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = Color.White)
        }
    }
}

/** A row of what plays now (vm.suggestions[index]): watch now joins its job (ViewModelCallbacks 2). */
@Composable
fun SuggestionItem(viewModel: MoviesViewModel, index: Int) {
    // index must be a valid position in viewModel.suggestions, or the list access throws.
    val s = viewModel.suggestions[index]
    RowCard({ viewModel.join(s) }) { MediaItemContent(1, s)() }
}
