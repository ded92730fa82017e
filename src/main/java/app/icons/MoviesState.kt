package app.icons

import app.cartv.tv.data.Release
import app.cartv.tv.data.TitleSuggestion

/** The movies screen the view model shows: home (search and lists), seasons of a series, a job. */
enum class ListItemKind { Home, Seasons, Job }

/** The voice search: idle, recording, or waiting for the transcript. */
enum class VoiceState {
    IDLE, Recording, Transcribing;

    companion object {
        @JvmField val Idle = IDLE

        // ActionLambda's names for the recording and the wait for the transcript.
        val LISTENING = Recording
        val THINKING = Transcribing
    }
}

/** What the home list shows under the search bar: [EmptyState], [Releases], [Suggestions] or [TextValue]. */
interface MoviesUiState

typealias ReleasesUiState = MoviesUiState
typealias SuggestionsState = ReleasesUiState
typealias ContentItem = ReleasesUiState
typealias Releases = ReleasesState

/** Nothing searched yet (the how-to and example chips); it also names the other states. */
object EmptyState : ReleasesUiState {
    val Home: ReleasesUiState get() = this

    fun Releases(items: List<Release>, searchId: String?, total: Int?) = app.icons.Releases(items, searchId, total)

    fun Suggestions(intro: String?, titles: List<TitleSuggestion>) = app.icons.Suggestions(intro, titles)

    fun Text(text: String) = TextValue(text)
}

/** A playable job: its HLS address and the bearer token it needs, and where to start (seconds). */
data class MoviePlay(
    val jobId: String,
    val jobKey: String,
    val title: String,
    val hls: String,
    val token: String,
    val startSec: Double,
)

typealias MainViewModel = MoviesViewModel

/** The play that PlaybackStatsPoller seeks in: the movie player's MoviePlay. */
typealias LivePlay = MoviePlay

/** Restarts a play at a position (PlaybackStatsPoller's pending seek): the HLS stream from there. */
fun playAt(player: androidx.media3.exoplayer.ExoPlayer, play: MoviePlay, positionMs: Long) = playHlsStream(player, play, positionMs)

/** ScreenTheme's primary colour, by name (MoviesHomeParts.kt). */
val Primary = androidx.compose.ui.graphics.Color(0xFF4FC3F7)

/** ScreenTheme's muted text colour (onSurfaceVariant), by name (HowToSteps). */
val MutedColor = androidx.compose.ui.graphics.Color(0xFFB8BEC8)
