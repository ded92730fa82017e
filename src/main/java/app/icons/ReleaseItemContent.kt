/*
 * Composable that lays out one release as a padded column: an optional heading, the title, and a
 * meta line built from the release's optional fields.
 */
package app.icons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.Release

/** Release card: title (at most two lines), then one line of
 *  "audio • size • seeders • source • note" joined by " • " (null pieces
 *  skipped). The first card is headed "recommended". */
@Composable
fun ReleaseItemContent(index: Int, release: Release) {
    Column(Modifier.padding(12.dp)) {
        // Only the list position decides the heading, not any field of the release.
        if (index == 0) {
            Text(
                stringResource(R.string.movies_recommended),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
            )
        }
        // Two lines with an ellipsis keep long titles from making the card taller.
        Text(
            release.title,
            fontSize = 18.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // An empty audio list becomes null and is dropped; for example ["ru","en"] gives "RU EN".
        val audio = release.audio.takeIf { it.isNotEmpty() }?.joinToString(" ") { it.uppercase() }
        val size = formatSize(release.size)
        // A null seeders value drops this piece; otherwise it is formatted through a string
        // resource.
        val seeders = release.seeders?.let { stringResource(R.string.movies_seeders, it) }
        // Pieces keep this fixed order, and nulls leave no extra separator: if only audio "EN" and
        // source "X" are non-null, meta is "EN • X".
        val meta = listOfNotNull(audio, size, seeders, release.source, release.note)
            .joinToString(" \u2022 ")
        // When every piece is null, the joined string is empty and the meta row is omitted.
        if (meta.isNotEmpty()) {
            Text(
                meta,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
            )
        }
    }
}
