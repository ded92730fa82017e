/*
 * Compose helpers for adaptive layouts, menu items, chips and remote-key handling. AdaptivePanes
 * picks a side-by-side or stacked arrangement from the available width. The menu and chip helpers
 * pass a click straight to MainViewModel or to shared MutableState filter flags. okLongPressable
 * puts a preview key handler in front of combinedClickable, so the OK key gets click and
 * long-click behaviour while pointer input keeps working. That handler shares a one-element flag
 * between key-down and key-up events.
 */
package app.icons

import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.RemoteKeys

// Wide screens place both panes side by side, narrow ones stack them with the second pane on top.
@Composable
fun BoxWithConstraintsScope.AdaptivePanes(
    first: @Composable (Modifier) -> Unit,
    second: @Composable (Modifier) -> Unit,
) {
    // The comparison is strict, so a width of exactly 700 dp still takes the stacked Column
    // branch.
    if (maxWidth > 700.dp) {
        Row(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Both panes get a bare Modifier, so each pane sizes itself; the Spacer alone sets the
            // 32 dp gap between them.
            first(Modifier)
            Spacer(Modifier.width(32.dp))
            second(Modifier)
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Swapping the call order is what puts the second pane above the first in the stacked
            // layout.
            second(Modifier)
            first(Modifier)
        }
    }
}

@Composable
fun ColumnScope.LanguageMenuItems(viewModel: MainViewModel, expanded: MutableState<Boolean>) {
    // Each pair holds the language code passed to setLanguage and the label shown for it.
    for ((code, label) in listOf("ru" to "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "en" to "English")) {
        // The menu is closed before setLanguage runs, so the menu does not stay open while the
        // language changes.
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                expanded.value = false
                viewModel.setLanguage(code)
            },
            modifier = Modifier.heightIn(min = 56.dp),
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.SuggestionChips(items: ArrayList<String>, viewModel: MainViewModel) {
    // Chips are emitted in list order and an empty list emits nothing; a click searches the chip's
    // exact text.
    for (item in items) {
        AssistChip(
            onClick = { viewModel.search(item) },
            label = { Text(item) },
            modifier = Modifier.heightIn(min = 56.dp),
        )
    }
}

// Selected while neither a genre nor the favorites filter is active.
@Composable
fun LazyItemScope.AllFilterChip(selectedGenre: MutableState<String?>, favoritesOnly: MutableState<Boolean>) {
    // A click resets both filter states, which makes the selected expression true on the next
    // recomposition.
    FilterChip(
        selected = !favoritesOnly.value && selectedGenre.value == null,
        onClick = {
            favoritesOnly.value = false
            selectedGenre.value = null
        },
        label = { AllFilterLabel() },
        modifier = Modifier.heightIn(min = 48.dp),
    )
}

// Holding the OK key past the system long-press timeout triggers onLongClick once; releasing it otherwise clicks.
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.okLongPressable(onClick: () -> Unit, onLongClick: () -> Unit): Modifier = composed {
    // The long-press timeout is read once and kept for as long as this modifier stays in the
    // composition.
    val longPressMs = remember { ViewConfiguration.getLongPressTimeout().toLong() }
    // The flag lives in a remembered array, so writes to it carry across key events without
    // causing recomposition. It records that onLongClick already fired during the current hold.
    val longPressFired = remember { BooleanArray(1) }
    // The key handler sees OK before the inner clickable does; combinedClickable after it keeps
    // pointer clicks and long clicks working.
    onPreviewKeyEvent { keyEvent ->
        val event = keyEvent.nativeKeyEvent
        // Returning false for every other key lets it reach the other handlers.
        if (!RemoteKeys.isOk(event.keyCode)) return@onPreviewKeyEvent false
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                // Repeated ACTION_DOWN events arrive while the key is held, and eventTime -
                // downTime measures how long it has been held. With a 500 ms timeout, a repeat at
                // 520 ms fires onLongClick, and later repeats are skipped because the flag is set.
                if (!longPressFired[0] && event.eventTime - event.downTime >= longPressMs) {
                    longPressFired[0] = true
                    onLongClick()
                }
                // Consuming every OK down keeps the inner clickable from also reacting to the key.
                true
            }

            KeyEvent.ACTION_UP -> {
                // A release after a long press produces no click. Clearing the flag here readies
                // the next press.
                if (!longPressFired[0]) onClick()
                longPressFired[0] = false
                true
            }

            else -> false
        }
    }.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
