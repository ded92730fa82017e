/*
 * Implements one (Any?) -> Unit whose behaviour is fixed by the constructor used. Each constructor
 * sets mode and fills only the fields that mode reads, leaving the others null. invoke casts its
 * argument to a String, a Station or a LazyListScope and applies not-null assertions to that
 * mode's fields, so passing an argument meant for another mode throws.
 */
package app.icons

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import radio.player.RadioPlayer

// One callback class for three uses, picked by mode: text input (0), station tap (1), list content (2).
internal class StationCallbacks : (Any?) -> Unit {
    /**
     * All three modes read items. Each of the nullable fields below is set only by the constructor
     * whose mode uses it.
     */
    private val items: List<*>
    private var repo: Repo? = null
    private var context: Context? = null
    private var player: RadioPlayer? = null
    private var launcher: ActivityResultLauncher<String>? = null
    private var cb: ((String) -> Unit)? = null
    private var target: ((String) -> Unit)? = null
    private var seen: Set<*>? = null
    private var label: String? = null
    private val mode: Int

    constructor(items: List<*>, cb: (String) -> Unit, target: (String) -> Unit, repo: Repo, seen: Set<*>) {
        mode = 0
        this.items = items; this.cb = cb; this.target = target; this.repo = repo
        this.seen = seen
    }

    constructor(items: List<Station>, repo: Repo, context: Context, player: RadioPlayer,
                launcher: ActivityResultLauncher<String>) {
        mode = 1
        this.items = items; this.repo = repo; this.context = context; this.player = player
        this.launcher = launcher
    }

    constructor(items: List<*>, source: String, origin: Any, cb: (String) -> Unit, label: String) {
        mode = 2
        this.items = items; this.cb = cb; this.label = label
    }

    override fun invoke(stationPlay: Any?) {
        when (mode) {
            0 -> applyInput(items, cb!!, target!!, repo!!, seen!!, stationPlay as String)
            1 -> {
                val r = repo!!; val c = context!!
                val station = stationPlay as Station
                // Ask for the notification permission once, on this tap. Skipped on API < 33
                // or if already asked or granted.
                if (Build.VERSION.SDK_INT >= 33 && !r.prefs.notifAsked &&
                    c.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                    // notifAsked is set before the launch, so the prompt is attempted at most once
                    // even if launch throws and runCatching swallows the error.
                    r.prefs.notifAsked = true
                    runCatching { launcher!!.launch(Manifest.permission.POST_NOTIFICATIONS) }
                }
                @Suppress("UNCHECKED_CAST")
                player!!.playStation(station, items as List<Station>)
            }
            else -> {
                val scope = stationPlay as LazyListScope
                val onPick = cb!!
                val current = label
                // Rows are keyed by their toString text, and lazy list keys must be unique, so two
                // items with the same text would clash.
                scope.items(items, key = { it.toString() }) { item ->
                    val name = item.toString()
                    // The row whose text equals the label given at construction is drawn bold, and
                    // a tap passes that same text to cb.
                    Text(
                        name,
                        Modifier.clickable { onPick(name) },
                        fontWeight = if (name == current) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
