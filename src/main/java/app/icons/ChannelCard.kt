/*
 * Draws one channel tile: a column with the logo and a one-line name, overlaid by two badge rows
 * pinned to the top corners of the same Box. Because the badge rows come after the column in the
 * Box, they are drawn on top of the logo. Each badge appears only when its flag is set: the
 * limited pill and the unverified mark at top left, the favorite star and HD at top right. With no
 * flags set, both rows are empty.
 */
package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.cartv.tv.R
import app.cartv.tv.data.Channel

@Composable
fun ChannelCard(channel: Channel, logoWidth: Int, logoHeight: Int, favorite: Boolean) {
    Box {
        Column(
            Modifier.fillMaxSize().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the logo whatever height remains after the single-line name is
            // measured, so the name always stays visible below it.
            ChannelLogo(channel, logoWidth, logoHeight, Modifier.weight(1.0f).fillMaxWidth(1.0f))
            Text(
                text = channel.name,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Badges in the top-left corner
        Row(
            Modifier.align(Alignment.TopStart).padding(6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (channel.limited) {
                // The pill sits on a mostly opaque dark backdrop with rounded corners, so its text
                // stays readable over any logo.
                Text(
                    text = stringResource(R.string.limited_pill),
                    modifier = Modifier
                        .background(Color(0xCC000000), RoundedCornerShape(10.dp))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    color = Color(0xFFFFB74D),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
            }

            // Unverified channels get a plain question mark with no backdrop, placed after any
            // limited pill.
            if (channel.unverified) {
                Text(
                    text = "?",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp
                )
            }
        }

        // Badges in the top-right corner
        Row(
            Modifier.align(Alignment.TopEnd).padding(6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (favorite) {
                // contentDescription is null, so accessibility services skip the star.
                Icon(
                    Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFFFFC107)
                )
            }

            // When a channel is both a favorite and HD, spacedBy(4.dp) places the star before the
            // HD label with a 4 dp gap.
            if (channel.hd) {
                Text(
                    text = "HD",
                    modifier = Modifier
                        .background(Color(0xCC000000), RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
