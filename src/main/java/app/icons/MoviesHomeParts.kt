/*
 * Draws two Compose pieces that read their state from MoviesViewModel rather than holding any of
 * their own. One is a full-size scrolling list showing the view model's radioDiag text when it is
 * set. The other is a card of five how-to steps. The list scrolls with the view model's listState,
 * and the card turns resource ids into text through viewModel.t, so both follow whatever the view
 * model holds when they recompose.
 */
package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.RadioCountry
import app.cartv.tv.data.RadioLogic
import androidx.compose.foundation.layout.Spacer
import app.icons.theme.SurfaceColor

/**
 * The list has a single item; when radioDiag is null that item emits nothing, so the list still
 * fills the screen but shows no content.
 */
@Composable
fun RadioDiagList(viewModel: MoviesViewModel) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusMgr = LocalFocusManager.current
    // Taking state from viewModel.listState keeps the scroll position in the view model, so it
    // outlasts recomposition and is shared with any other list given the same state object.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        state = viewModel.listState,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            // The diagnostic text is capped at two lines, and anything longer ends in an ellipsis
            // instead of growing the item.
            viewModel.radioDiag?.let { diag ->
                Text(
                    diag,
                    color    = Primary,
                    fontSize = 10.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

@Composable
fun HowToSteps(viewModel: MoviesViewModel) {
    // Each pair is the emoji drawn at the start of a row and the resource id passed to t for the
    // row's text; list order is display order.
    val steps = listOf(
        "🎤" to R.string.howto_1,
        "⌨️" to R.string.howto_2,
        "🎬" to R.string.howto_3,
        "⏳" to R.string.howto_4,
        "▶️" to R.string.howto_5
    )
    Surface(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        // Step texts resolve through viewModel.t rather than stringResource.
        val t   = viewModel.t
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            steps.forEachIndexed { i, s ->
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(s.first, fontSize = 13.sp)
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) gives the text whatever row width the emoji and the 8dp spacer
                    // leave, so long step text wraps inside the row.
                    Text(
                        t(s.second),
                        color = MutedColor, fontSize = 10.5.sp,
                        lineHeight = 14.sp, modifier = Modifier.weight(1f)
                    )
                }
                // Dividers go only between rows: with five steps, i runs 0 to 4 and lastIndex is
                // 4, so rows 0 to 3 get a divider below them, which makes four lines and none
                // under the last step.
                if (i < steps.lastIndex)
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(SurfaceColor.copy(alpha = 0.4f))
                    )
            }
        }
    }
}
