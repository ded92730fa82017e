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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.cartv.tv.R
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import java.util.Locale
import kotlinx.coroutines.delay

fun Modifier.paddedContent(): Modifier = composed { this }

fun formatByteSize(size: String?): String? {
    val s = size?.trim() ?: return null
    if (s.isEmpty()) return s
    // Only all-digit text is scaled; anything else, or digits that fail to parse, comes back
    // trimmed but otherwise unchanged. Empty input stays empty and null stays null.
    if (s.all { it.isDigit() }) {
        val n = s.toDoubleOrNull()
        if (n != null) {
            return when {
                // Binary units with Locale.US, so the decimal point is always a dot. For example,
                // 1610612736 gives "1.5 GB" and 5242880 gives "5 MB".
                n >= 1024.0 * 1024 * 1024 -> "%.1f GB".format(Locale.US, n / (1024.0 * 1024 * 1024))
                n >= 1024.0 * 1024 -> "%.0f MB".format(Locale.US, n / (1024.0 * 1024))
                n >= 1024.0 -> "%.0f KB".format(Locale.US, n / 1024.0)
                else -> "$s B"
            }
        }
    }
    return s
}

/**
 * Null and blank parts are dropped. Freq "101.7" with a blank city gives "101.7", and nothing left
 * gives null.
 */
fun stationSubtitle(station: Station): String? = listOfNotNull(station.freq, station.city)
    .filter { it.isNotBlank() }
    .joinToString(" · ")
    .takeIf { it.isNotEmpty() }

@Composable
fun ChannelRow(
    icon: Painter,
    label: String,
    selected: Boolean,
    color: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    Row(
        clipToShape(Modifier.fillMaxWidth().heightIn(min = if (selected) 64.dp else 52.dp), RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(if (selected) 28.dp else 24.dp),
            tint = if (color == Color.Unspecified) MaterialTheme.colorScheme.onPrimary else color
        )
        Text(label, color = MaterialTheme.colorScheme.onPrimary, fontSize = if (selected) 20.sp else 17.sp)
    }
}

@Composable
fun LanguagePicker(viewModel: MoviesViewModel) {
    var expanded by remember { mutableStateOf(false) }
    // Any value other than "en" shows the Russian label.
    val current = if (viewModel.language == "en") "English" else "Русский"
    Box(Modifier) {
        TextButton(onClick = { expanded = true }, modifier = Modifier.height(64.dp)) { Text(current) }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            DropdownMenuItem(text = { Text("English") }, onClick = {
                viewModel.setLanguage("en")
                expanded = false
            })
            DropdownMenuItem(text = { Text("Русский") }, onClick = {
                viewModel.setLanguage("ru")
                expanded = false
            })
        }
    }
}

@Composable
fun VoiceBusyStatus(viewModel: MoviesViewModel) {
    // Transcribing takes precedence over the search step. Step 0 means idle, and the overlay is
    // then not drawn at all.
    val step = when {
        viewModel.voiceState == VoiceState.Transcribing -> 1
        viewModel.isBusy() -> viewModel.searchStep.value
        else -> 0
    }
    if (step == 0) return
    // Keyed on step, so the counter restarts from zero each time the step changes.
    var elapsed by remember(step) { mutableStateOf(0) }
    // Counts the seconds spent in the current step
    LaunchedEffect(step) {
        while (true) {
            delay(1000)
            elapsed++
        }
    }
    Box(
        Modifier.fillMaxSize()
            .background(Color(0xCC000000), RectangleShape)
            .clickable(enabled = true, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(Modifier.size(120.dp), color = Color.White, strokeWidth = 8.dp)
            Text(
                text = when (step) {
                    1 -> stringResource(R.string.busy_voice)
                    3 -> stringResource(R.string.busy_prepare)
                    else -> stringResource(R.string.busy_search)
                },
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Text(stringResource(R.string.elapsed_sec, elapsed), color = Color(0xFFCCCCCC), fontSize = 20.sp)
            TextButton(onClick = { viewModel.cancelJob() }, modifier = Modifier.height(60.dp)) { Text("") }
        }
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
