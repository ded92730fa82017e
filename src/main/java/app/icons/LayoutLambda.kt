/*
 * Builds the movie search header in three kinds. Kind 1 wraps the area in a full-width
 * BoxWithConstraints and passes its scope to a new kind 2 instance. Kind 2 uses that scope's width
 * to choose a column or a row, then places the voice status, a kind 0 search field, the language
 * picker and a ComposeLambda footer. Kind 0 expects p1 to be a Modifier. Every kind other than 0
 * and 1 falls into the last branch and casts p1 to BoxWithConstraintsScope.
 */
package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

// Объединённые composable-лямбды: 0 — поле поиска, 1 — элемент списка, 2 — адаптивная раскладка.
class LayoutLambda(
    private val viewModel: MoviesViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val kind: Int,
) {
    /**
     * What p1 holds depends on kind: a Modifier for kind 0, nothing that is read for kind 1, and a
     * BoxWithConstraintsScope for every other kind.
     */
    @Composable
    operator fun invoke(p1: Any?): Unit = when (kind) {
        // The field shows viewModel.searchText and forwards each edit to onSearchTextChange.
        // Pressing the keyboard's Search action first hides the keyboard, then clears focus, then
        // runs the search.
        0 -> run {
            val m = p1 as Modifier
            TextField(
                value = viewModel.searchText.value,
                onValueChange = { viewModel.onSearchTextChange(it) },
                modifier = m.heightIn(min = 64.dp),
                placeholder = SearchPlaceholder,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    viewModel.search()
                }),
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
            )
        }
        // Kind 1 ignores p1. BoxWithConstraints supplies the scope that kind 2 needs to measure
        // maxWidth.
        1 -> BoxWithConstraints(modifier = Modifier.fillMaxWidth()) { LayoutLambda(viewModel, keyboardController, focusManager, 2).invoke(this) }
        else -> with(p1 as BoxWithConstraintsScope) {
            // For example, a maxWidth of 480.dp gives the column layout and 800.dp gives the row
            // layout. Exactly 600.dp counts as landscape.
            val isPortrait: Boolean = (maxWidth < 600.dp)
            // These instances are created again on each recomposition and share the same view
            // model, keyboard controller and focus manager.
            val searchField = LayoutLambda(viewModel, keyboardController, focusManager, 0)
            val footer = ComposeLambda(keyboardController, focusManager, viewModel, 2)
            if (isPortrait) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VoiceStatus(viewModel)
                    searchField(Modifier.fillMaxWidth())
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the picker whatever width the footer leaves in this
                        // row.
                        Box(modifier = Modifier.weight(1f)) { LanguagePicker(viewModel) }
                        footer()
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    VoiceStatus(viewModel)
                    // The field takes the width left over after the voice status, the picker and
                    // the footer.
                    searchField(Modifier.weight(1f))
                    LanguagePicker(viewModel)
                    footer()
                }
            }
        }
    }
}
