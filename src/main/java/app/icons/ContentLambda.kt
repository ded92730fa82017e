/*
 * Renders one of several composables picked by an integer variant, with two untyped slots that
 * each branch casts to the types it needs. Variant 0 draws a clear button for a text value.
 * Variants 1 to 5 pass both slots straight to another composable. Any other variant draws a how-to
 * panel of keyed steps followed by example strings laid out in a wrapping row. A slot whose type
 * does not match its variant fails at the cast with a ClassCastException.
 */
package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo

class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val variant: Int,
    @JvmField val second: Any?,
) {
    /**
     * Drops `changed` and reorders the arguments, so ContentLambda(a, b, 0, 3) builds variant 3
     * with first = a and second = b.
     */
    constructor(first: Any?, second: Any?, changed: Int, variant: Int) : this(first, variant, second)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // The variant decides both which composable is drawn and how `first` and `second` are
        // cast, so the two slots must be filled to match it.
        when (variant) {
            0 -> {
                val content = first as String
                val onValueChange = second as (String) -> Unit
                // An empty string shows no button at all, so the button is present only while
                // there is something to clear.
                if (content.length > 0) {
                    // Keying remember on onValueChange rebuilds the click handler only when a
                    // different callback arrives, not on every recomposition.
                    IconButton(
                        onClick = remember(onValueChange) { CallbackLambda(onValueChange, 1) },
                        content = ClearButtonContent,
                    )
                }
            }
            1 -> HiddenChannelsScreen(first as Repo, second as () -> Unit)
            2 -> ActionIcon(first as ImageVector, second as () -> Unit)
            3 -> MoviesContent(first as MoviesViewModel, second as MoviesArgs)
            4 -> HiddenChannelList(first as State<Set<String>>, second as Repo)
            5 -> SupportPanel(first as Repo, second as Modifier)
            else -> {
                // Each pair holds the key text, drawn in a fixed 44dp column, and a string
                // resource id for that step's description.
                val steps = first as List<Pair<String, Int>>
                val viewModel = second as MoviesViewModel
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                    Text(stringResource(R.string.howto_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    for ((key, textRes) in steps) {
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                            Text(key, Modifier.width(44.dp), fontSize = 30.sp)
                            Text(
                                stringResource(textRes),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 20.sp,
                            )
                        }
                    }
                    // The four example strings are resolved in this order and handed on in that
                    // order.
                    val examples = listOf(
                        R.string.howto_ex1,
                        R.string.howto_ex2,
                        R.string.howto_ex3,
                        R.string.howto_ex4,
                    ).map { stringResource(it) }
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Calls RowContentLambda directly with the FlowRow receiver, passing the
                        // examples, variant 2 and the view model.
                        RowContentLambda(examples, 2, viewModel)(this)
                    }
                }
            }
        }
    }
}
