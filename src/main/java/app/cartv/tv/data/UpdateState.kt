package app.cartv.tv.data

import android.content.Intent

// Lifecycle of an update check → download → install.
sealed interface UpdateState {
    data object Idle : UpdateState
    data object Checking : UpdateState
    data object UpToDate : UpdateState
    data object Unreachable : UpdateState
    /**
     * Carries the UpdateInfo so later states can keep referring to it.
     */
    data class Ready(val info: UpdateInfo) : UpdateState
    /**
     * pct is a whole-number percentage; nothing here bounds it to 0–100.
     */
    data class Downloading(val pct: Int) : UpdateState
    // The system installer has been launched.
    data object Installing : UpdateState
    // Downloaded, but the user has to act before installing.
    data class NeedsUser(
        val info: UpdateInfo,
        val prompt: Intent?, // intent to launch, if any
        val permission: Boolean,
    ) : UpdateState
    // Not auto-installed: the file is in Downloads, ready for the user.
    // $name = filename, $fileManager = a file manager is available.
    data class InDownloads(
        val info: UpdateInfo,
        val name: String,
        val fileManager: Boolean,
    ) : UpdateState
}
