/*
 * Several small lambda bodies share this one class, which picks a body by kind and casts captured
 * to the type that body expects. A kind paired with the wrong captured value fails with a
 * ClassCastException only when it is called. The composable invoke covers kinds 0 to 5 and returns
 * Unit for any other kind. The three-argument invoke takes a cause and acts on it for kinds 6, 7
 * and all others.
 */
package app.icons

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.UpdateState
import kotlin.coroutines.CoroutineContext

// Объединённые лямбды: kind выбирает тело, captured — захваченное значение.
class DaysLeftLambda(private val kind: Int, private val captured: Any?) {
    /**
     * Fixes kind to 7 and captures the mutex, so the three-argument invoke takes the mutex branch.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(mutex: coroutinestubs.MutexImpl, waiter: coroutinestubs.LockWaiter) : this(7, mutex)

    /**
     * The return type is Any because kind 0 returns a Modifier, while every other branch returns
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?): Any = when (kind) {
        0 -> {
            // Рамка цвета primary, пока элемент в фокусе.
            val shape = captured as Shape
            // remember keeps focused across recompositions. onFocusChanged sets it, and each
            // change recomposes this branch, which adds or drops the border.
            var focused by remember { mutableStateOf(false) }
            (receiver as Modifier).onFocusChanged { focused = it.isFocused }
                .then(if (focused) Modifier.border(3.dp, MaterialTheme.colorScheme.primary, shape) else Modifier)
        }
        // days fills the format argument of lic_banner. For example, 5 produces the banner text
        // for five days.
        1 -> { val days = captured as Int; Text(stringResource(R.string.lic_banner, days), fontSize = 17.sp) }
        // Reading ids.value here makes the label recompose when the set changes. For example,
        // three hidden ids put 3 into hidden_btn.
        2 -> { val ids = captured as State<Set<*>>; Text(stringResource(R.string.hidden_btn, ids.value.size), fontSize = 18.sp) }
        3 -> { val vm = captured as MoviesViewModel; MoviesHeaderItem(vm) }
        4 -> { val title = captured as TextValue; Text(title.text, fontSize = 18.sp) }
        // A null value picks update_dialog_install, and a non-null InDownloads picks
        // update_open_fm.
        5 -> { val updateReady = captured as UpdateState.InDownloads?
                val u = updateReady
                Text(stringResource(if (u != null) R.string.update_open_fm else R.string.update_dialog_install),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp), fontSize = 20.sp) }
        else -> Unit
    }

    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(cause: Throwable, value: Any?, context: CoroutineContext) {
        // Only cause is used. Kind 6 forwards it, kind 7 works on the mutex, and any other kind
        // casts captured to a CancellableWaiter.
        when (kind) {
            6 -> (captured as appstubs.CapturedLambda).invoke(cause)
            7 -> {
                // The cast succeeds when this instance came from the secondary constructor, which
                // always stores a MutexImpl.
                val mutex = captured as coroutinestubs.MutexImpl
                // The owner field is cleared before unlock(null) is called.
                coroutinestubs.MutexImpl.owner.set(mutex, null)
                mutex.unlock(null)
            }
            else -> (captured as coroutinestubs.CancellableWaiter).cancel()
        }
    }
}
