/*
 * Bundles three click handlers into one function object: each constructor sets a mode and parks
 * its arguments in four untyped slots, and invoke branches on the mode and casts the slots back.
 * Mode 0 reports a channel's stream, mode 1 applies a group selection, and mode 2 switches the app
 * language.
 */
package app.icons

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import app.cartv.tv.R
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import app.cartv.tv.data.setLang
import androidx.compose.runtime.MutableState

/** Click actions of the channel screens; [mode] selects which one runs. */
class ChannelActions : () -> Unit {
    private val mode: Int
    private val repo: Repo
    /**
     * A slot's meaning differs per mode, and each constructor's placement must match the casts in
     * invoke, or those casts fail with ClassCastException.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    /** Reports the channel's first live stream as failed. */
    constructor(repo: Repo, channel: Channel, context: Context, onDone: () -> Unit, reason: String) {
        mode = 0
        this.repo = repo
        first = channel
        second = context
        third = onDone
        fourth = reason
    }

    /** Applies a group selection. */
    constructor(
        groups: List<Channel>,
        onSelect: (PlayRequest) -> Unit,
        onClear: (String) -> Unit,
        repo: Repo,
        selected: Set<String>
    ) {
        mode = 1
        first = groups
        second = onSelect
        third = onClear
        this.repo = repo
        fourth = selected
    }

    /** Switches the app language and recreates the activity when it changed. */
    constructor(lang: String, current: String, repo: Repo, context: Context, dialogShown: MutableState<Boolean>) {
        mode = 2
        fourth = lang
        // Lang goes into fourth and current into first, the order in which invoke reads them back
        // in mode 2.
        first = current
        this.repo = repo
        second = context
        third = dialogShown
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (mode == 0) {
            val channel = first as Channel
            val context = second as Context
            val onDone = third as () -> Unit
            val reason = fourth as String

            // Only the first live stream is reported; when there is none, the toast and onDone
            // still run.
            val liveStream = repo.dead.liveStreams(channel).firstOrNull()
            if (liveStream != null) {
                repo.reportPlay(liveStream, false, reason, 0L, true)
            }
            Toast.makeText(context, R.string.report_sent, Toast.LENGTH_SHORT).show()
            onDone()

        } else if (mode == 1) {
            val groups = first as List<Channel>
            val onSelect = second as (PlayRequest) -> Unit
            val onClear = third as (String) -> Unit
            val selected = fourth as Set<String>

            // Delegates the stored selection, passing a fixed string as the last argument.
            onGroupSelected(groups, onSelect, onClear, repo, selected, "\u0000random")

        } else {
            val lang = fourth as String
            val current = first as String
            val flag = third as MutableState<Boolean>

            // The dialog flag is cleared even when the chosen language equals the current one.
            flag.value = false

            if (lang != current) {
                val prefs = repo.prefs
                prefs.setLang(lang)

                var c: Context = second as Context
                // Walks down the baseContext wrappers until an Activity appears; if none is found,
                // the language is still saved but nothing is recreated.
                while (c is ContextWrapper && c !is Activity) {
                    c = c.baseContext
                }

                (c as? Activity)?.recreate()
            }
        }
    }
}
