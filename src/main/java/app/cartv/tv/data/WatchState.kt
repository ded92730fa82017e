package app.cartv.tv.data

import kotlinx.coroutines.flow.combine

internal suspend fun Repo.watchState() {
    // Retry a pending update install whenever playback or foreground state changes.
    combine(playbackActive, foreground) { p, f -> p to f }.collect {
        updater.tryInstall()
    }
}
