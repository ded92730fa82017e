package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** ui.DataOrderListBuilder(modifier, alignment, content) = Box(modifier, alignment) { content() }. */
@Composable
fun DataOrderListBuilder(modifier: androidx.compose.ui.Modifier, alignment: Alignment?, content: @Composable () -> Unit) {
    Box(modifier, alignment ?: Alignment.TopStart) { content() }
}
