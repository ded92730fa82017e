/*
 * LazyList builders and DisposableEffect helpers for the screens. The list builders emit station
 * rows and filter chips. Each effect helper applies a side effect and returns an onDispose that
 * undoes it, which ties these side effects to how long the calling composable stays in the
 * composition.
 */
package app.icons

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.session.MediaSession
import app.cartv.tv.MainActivity
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import radio.player.SkipForwardingPlayer

/**
 * Items are keyed by station id, so ids must be unique; lazy lists reject duplicate keys.
 */
fun LazyListScope.stationRow(stations: ArrayList<Station>, selectedId: String, onSelect: (Station) -> Unit) {
    items(stations, key = { it.id }) { station ->
        StationRowItem(station, selectedId, onSelect)
    }
}

/**
 * Without a key, items are identified by their position in the list.
 */
fun LazyListScope.recentStationRow(stations: List<Station>, selectedId: String, repo: Repo) {
    items(stations) { station ->
        RecentStationItem(station, selectedId, repo)
    }
}

fun LazyListScope.genreFilterRow(
    genres: List<String>,
    favoritesOnly: MutableState<Boolean>,
    selectedGenre: MutableState<String?>,
) {
    // The favorites and All chips always come first; the genre chips after them are keyed by name,
    // so genre names must be unique.
    item { FavoritesFilterChip(favoritesOnly) }
    item { AllFilterChip(selectedGenre, favoritesOnly) }
    items(genres, key = { it }) { genre ->
        GenreFilterChip(genre, selectedGenre, favoritesOnly)
    }
}

fun DisposableEffectScope.observePlaybackLifecycle(
    owner: LifecycleOwner,
    vm: MainViewModel,
    context: Context,
): DisposableEffectResult {
    // Both ON_STOP and ON_DESTROY stop playback; other events are ignored.
    val obs = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> vm.pausePlayback()
            Lifecycle.Event.ON_RESUME -> vm.resumePlayback(context)
            Lifecycle.Event.ON_STOP -> vm.stopPlayback()
            Lifecycle.Event.ON_DESTROY -> vm.stopPlayback()
            else -> Unit
        }
    }
    owner.lifecycle.addObserver(obs)
    // Removing the observer on dispose keeps a discarded effect from reacting to later lifecycle
    // events.
    return onDispose { owner.lifecycle.removeObserver(obs) }
}

fun DisposableEffectScope.enterPlayback(
    repo: Repo,
    state: MutableState<Boolean>,
    playerHolder: PlayerHolder,
): DisposableEffectResult {
    // Entering playback sets the shared flag and requests immersive mode; disposal hands the same
    // objects to leavePlayback.
    repo.playbackActive.value = true
    repo.requestImmersive()
    return onDispose { leavePlayback(repo, state, playerHolder) }
}

// Exposes the player through a media session whose id is unique per context.
fun DisposableEffectScope.startMediaSession(
    context: Context,
    playerHolder: PlayerHolder,
    controlsVisible: MutableState<Boolean>,
): DisposableEffectResult {
    // If the context is not a MainActivity, no key listener is set, but the session is still
    // built.
    val activity = context as? MainActivity
    activity?.remoteKeyListener = { controlsVisible.value = true }
    // The wrapping player receives a callback that shows the controls, the same one the remote key
    // listener uses.
    val session = MediaSession.Builder(context, SkipForwardingPlayer(playerHolder.player) { controlsVisible.value = true })
        .setId("tv-" + System.identityHashCode(context))
        .build()
    // Disposal clears the listener before releasing the session.
    return onDispose {
        activity?.remoteKeyListener = null
        session.release()
    }
}
