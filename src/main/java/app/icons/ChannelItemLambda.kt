package app.icons

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.cartv.tv.data.Channel

// Элемент сетки каналов: строит ChannelRow для канала с заданным индексом.
class ChannelItemLambda(
    private val channels: List<Channel>,
    private val selectedIds: Set<String>,
    private val index: Int, private val count: Int,
    private val isEnabled: Boolean,
    private val onClick: (Channel) -> Unit, private val onLongClick: (Channel) -> Unit,
    private val focusedId: String, private val focusRequester: FocusRequester,
    private val hiddenIds: State<Set<String>>, private val selectedId: MutableState<String?>,
) {
    /**
     * ItemIndex must be a valid index into channels. Index and count go unchanged to every row and
     * do not come from itemIndex.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(itemIndex: Int): Unit {
        val ch = channels[itemIndex]
        // Reading hiddenIds and selectedId here makes the item recompose when they change.
        val isHidden = ch.id in hiddenIds.value
        val isMultiSel = ch.id in selectedIds
        val isCurrent = ch.id == selectedId.value
        val rowFocused = ch.id == focusedId
        // Only the row whose id equals focusedId gets the focusRequester, so a focus request lands
        // on that row.
        val rowMod = if (rowFocused) Modifier.focusRequester(focusRequester) else Modifier
        ChannelRow(
            ch = ch, dead = isHidden,
            isFav = isMultiSel,
            playing = isCurrent,
            logoWidth = index, logoHeight = count,
            open = isEnabled,
            onClick = onClick, onLongClick = onLongClick,
            modifier = rowMod)
    }
}
