package controls

import androidx.compose.runtime.MutableState

/**
 * SearchBarLambda's clicks on the state it holds: kinds 14 and 11 close (the state of a shown panel goes
 * false), 23 clears the text.
 */
class StationListener(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 23) "" else false
    }
}
