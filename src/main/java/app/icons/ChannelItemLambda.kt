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
    private val favoriteIds: Set<String>,
    private val logoWidth: Int, private val logoHeight: Int,
    private val compact: Boolean,
    private val onClick: (Channel) -> Unit, private val onLongClick: (Channel) -> Unit,
    private val focusedId: String, private val focusRequester: FocusRequester,
    private val hiddenIds: State<Set<String>>, private val playingId: MutableState<String?>,
) {
    /**
     * itemIndex must be a valid index into channels. logoWidth and logoHeight go unchanged to every row
     * and do not come from itemIndex.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(itemIndex: Int): Unit {
        val ch = channels[itemIndex]
        // Reading hiddenIds and playingId here makes the item recompose when they change.
        val isHidden = ch.id in hiddenIds.value
        val isFavorite = ch.id in favoriteIds
        val isCurrent = ch.id == playingId.value
        val rowFocused = ch.id == focusedId
        // Only the row whose id equals focusedId gets the focusRequester, so a focus request lands
        // on that row.
        val rowMod = if (rowFocused) Modifier.focusRequester(focusRequester) else Modifier
        ChannelRow(
            ch = ch, dead = isHidden,
            isFav = isFavorite,
            playing = isCurrent,
            logoWidth = logoWidth, logoHeight = logoHeight,
            compact = compact,
            onClick = onClick, onLongClick = onLongClick,
            modifier = rowMod)
    }
}
