/*
 * Wraps ReleaseCard for one entry of a lazy list in a full-width rounded Surface, and a tap hands
 * the release at index to onRelease.onPicked.
 */
package app.icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.Release

@Composable
fun LazyItemScope.ReleaseListItem(
    releases: ReleasesState,
    onRelease: MoviesViewModel,
    index: Int
) {
    // index must lie within releases.items, and the item is looked up again on each composition.
    val release = releases.items[index]

    // clip comes before clickable, so the click ripple stays inside the rounded corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onRelease.onPicked(release) },
        color = MaterialTheme.colorScheme.surface,
        content = {
            ReleaseCard(index, release)
        }
    )
}
