package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R

@Composable
fun ModeSelector(selected: String?, onMode: (String) -> Unit) {
    // Widths below 600 dp count as compact.
    val compact = LocalConfiguration.current.screenWidthDp < 600
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 6.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(26.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        listOf(
            Triple("tv", stringResource(R.string.mode_tv), Icons.Filled.Tv),
            Triple("radio", stringResource(R.string.mode_radio), Icons.Filled.Radio),
            Triple("movies", stringResource(R.string.group_movies), iconForKey("\u0000movies"))
        ).forEach { (key, str, vector) ->
            val active = key == selected
            // The same shape is used for clipping and for the focus border, so both stay aligned.
            val shape = RoundedCornerShape(22.dp)
            val tint = if (active) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
            Row(
                modifier = Modifier
                    .clip(shape)
                    .background(if (active) MaterialTheme.colorScheme.primary else Color.Transparent)
                    .focusBorder(shape)
                    .clickable { if (!active) onMode(key) }
                    .heightIn(min = 48.dp)
                    .padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label or mode text says what this is, so the icon has no description of its
                // own.
                Icon(vector, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
                // On narrow screens only the selected mode shows its label
                if (active || !compact) {
                    Text(
                        str,
                        color = tint,
                        fontSize = 18.sp,
                        fontWeight = if (active) FontWeight.Bold else FontWeight.Medium,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
