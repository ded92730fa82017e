package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import radio.player.RadioPlayer
import app.cartv.tv.data.Station
import radio.player.getStation

@Composable
fun Divider() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
    }
}

@Composable
fun StationBar(player: RadioPlayer, target: () -> Unit) {
    // With no station, nothing is drawn.
    val station = player.getStation() ?: return

    // 52 dp is converted to whole pixels, truncating. At density 2.0 this gives 104 px, and at
    // 2.625 it gives 136 px.
    val logoPx = (52 * LocalDensity.current.density).toInt()
    Surface(color = MaterialTheme.colorScheme.surfaceVariant) {
        StationRow(player, station, target, logoPx)
    }
}

@Composable
fun ChannelLabel(
    icon: Painter,
    label: String,
    size: Int,
    modifier: Modifier = Modifier,
    color: Color = Color(0x33FFFFFF),
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = clipToShape(modifier.size(size.dp), CircleShape).background(color, CircleShape)
    ) {
        // The icon is half the button size by integer division, so 45 gives 22dp.
        Icon(icon, contentDescription = label, modifier = Modifier.size((size / 2).dp))
    }
}

/**
 * Null and blank parts are dropped. Freq "101.7" with a blank city gives "101.7", and nothing left
 * gives null.
 */
fun stationSubtitle(station: Station): String? = listOfNotNull(station.freq, station.city)
    .filter { it.isNotBlank() }
    .joinToString(" · ")
    .takeIf { it.isNotEmpty() }
