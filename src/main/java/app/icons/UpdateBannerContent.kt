/*
 * Renders an update control picked by variant, and the meaning of the shared state depends on that
 * variant. Variant 0 reads it as an UpdateState and shows a status label. Variant 1 treats null as
 * "checking" and sets it to null when clicked. Any other variant expects a Boolean and flips it on
 * each click. Callers must put the matching type in state for the variant they choose.
 */
package app.icons

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.UpdateState

internal class UpdateBannerContent(private val state: MutableState<Any?>, private val variant: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                val st by state
                // The when matches objects by equality and subclasses by type. Any value not
                // listed, including null, falls through to the generic "check" label.
                val label = when (st) {
                    UpdateState.Checking -> stringResource(R.string.update_checking)
                    UpdateState.UpToDate -> stringResource(R.string.update_latest)
                    is UpdateState.Downloading -> stringResource(R.string.update_downloading, (st as UpdateState.Downloading).pct)
                    is UpdateState.Ready, is UpdateState.Installing, is UpdateState.NeedsUser -> stringResource(R.string.update_banner)
                    // Unreachable reuses the movies-unreachable string, not an update-specific
                    // one.
                    UpdateState.Unreachable -> stringResource(R.string.movies_unreachable)
                    is UpdateState.InDownloads ->
                        stringResource(if ((st as UpdateState.InDownloads).fileManager) R.string.update_open_fm else R.string.update_check)
                    else -> stringResource(R.string.update_check)
                }
                Text(label, fontSize = 18.sp)
            }
            1 -> {
                // The chip is shown selected only while state holds null, and the click puts it
                // into that state.
                val checking = state.value == null
                FilterChip(selected = checking, onClick = { state.value = null },
                    label = { Text(stringResource(R.string.update_check)) },
                    modifier = Modifier.heightIn(min = 48.dp))
            }
            else -> {
                // state must hold a non-null Boolean here, otherwise this cast throws. The click
                // re-reads the value, so it always toggles the current state and not the one
                // captured at composition.
                val checked = state.value as Boolean
                FilterChip(selected = checked, onClick = { state.value = !(state.value as Boolean) },
                    label = { Text(stringResource(R.string.movies_unreachable)) },
                    modifier = Modifier.heightIn(min = 48.dp),
                    leadingIcon = { Icon(Icons.Filled.Check, contentDescription = null) })
            }
        }
    }
}
