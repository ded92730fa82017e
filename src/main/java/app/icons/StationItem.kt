/*
 * Draws one station tile: the logo takes the height left over, then the name, then an optional
 * subtitle, each text clipped to one line. A star is drawn over the top-end corner when the
 * station's id is in favoriteIds. The Box stacks that star above the text column.
 */
package app.icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.data.Station

@Composable
fun StationItem(
    favoriteIds: Set<String>,
    station: Station,
    logoPx: Int,
) {
    Box {
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the logo whatever height remains after the name and subtitle rows
            // are measured.
            StationLogo(station, logoPx, Modifier.weight(1f).fillMaxWidth(), 34)
            Text(
                station.name,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The subtitle row is emitted only when stationSubtitle returns a non-null value, so
            // the tile is shorter by one text row otherwise.
            stationSubtitle(station)?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The icon has a null contentDescription, so accessibility services skip it.
        if (favoriteIds.contains(station.id)) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(20.dp),
                tint = Color(0xFFFFC107),
            )
        }
    }
}
