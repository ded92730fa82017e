/*
 * Renders one of six composable views picked by id, casting the untyped slots first, second and
 * third to the types that case expects. A slot of the wrong type throws ClassCastException when
 * invoke runs. Ids 0, 1, 3 and 4 pass the slots straight to other composables, id 2 builds a
 * search button, and every other id shows a download status panel.
 */
package app.icons

import android.content.Context
import app.cartv.tv.data.Repo
import app.cartv.tv.data.UpdateState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ComposeLambda(val first: Any?, val second: Any?, val third: Any?, val id: Int) {

    /**
     * Reorders its arguments for the primary constructor and drops group, so two instances that
     * differ only in group behave the same.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(group: Int, id: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, id)

    @Composable
    operator fun invoke() {
        when (id) {
            0 -> {
                val labels = first as ArrayList<String>
                val selected = second as String
                val onSelect = third as (String) -> Unit
                GroupChips(labels, selected, onSelect)
            }
            1 -> {
                val repo = first as Repo
                val viewModel = second as MoviesViewModel
                val modifier = third as Modifier
                GroupBar(repo, viewModel, modifier)
            }
            2 -> {
                val keyboard = first as SoftwareKeyboardController
                val focusManager = second as FocusManager
                val viewModel = third as MoviesViewModel
                // Keyed on all three inputs, so the ScreenAction with code 6 is rebuilt only when
                // one of them changes; otherwise the button keeps the same click handler.
                val onSearch = remember(keyboard, focusManager, viewModel) {
                    ScreenAction(keyboard, focusManager, viewModel, 6)
                }
                // The button is enabled only while searchText is non-blank and isBusy() is false;
                // for example, a query of only spaces leaves it disabled.
                Button(
                    onClick = onSearch,
                    modifier = Modifier.height(64.dp),
                    enabled = !viewModel.searchText.value.isBlank() && !viewModel.isBusy(),
                    content = SearchButtonContent,
                )
            }
            3 -> ChannelOverlay(first as Repo, second as PlayRequest, third as () -> Unit)
            4 -> LabeledButton(first as ImageVector, second as String, third as () -> Unit)
            else -> {
                // This branch is reached for every id outside 0 to 4, not only 5, so first must
                // then be an UpdateState.InDownloads.
                val state = first as UpdateState.InDownloads
                val repo = second as Repo
                val context = third as Context
                Column(
                    modifier = Modifier.padding(12.dp).widthIn(max = 520.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = describeDownload(state),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 18.sp,
                    )
                    // The open-downloads button appears only when the state's fileManager flag is
                    // true; otherwise the panel shows the text alone.
                    if (state.fileManager) {
                        val openDownloads = remember(repo, context) { { repo.openDownloads(context) } }
                        Button(onClick = openDownloads, content = OpenDownloadsContent)
                    }
                }
            }
        }
    }
}
