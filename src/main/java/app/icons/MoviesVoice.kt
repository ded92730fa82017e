package app.icons

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.cartv.tv.R
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import java.util.Locale
import kotlinx.coroutines.delay

// The movies pieces: size text, audio language picker, voice status and busy overlay.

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
        viewModel.isBusy() -> viewModel.searchStep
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
            TextButton(onClick = { viewModel.cancelJob() }, modifier = Modifier.height(60.dp)) { cancelButtonContent(this, currentComposer, 0) }
        }
    }
}

@Composable
fun VoiceStatus(viewModel: MoviesViewModel) {
    val ctx = LocalContext.current
    // A denied request does nothing, so the mic stays idle until the next tap.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.toggleRecording(ctx)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Stop an ongoing recording when the screen leaves the foreground
    DisposableEffect(lifecycleOwner) {
        // ON_STOP ends any recording when the screen leaves the foreground, so the mic is not held
        // in the background.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) viewModel.stopRecording(ctx)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps the lifecycle from calling into a screen that is
        // gone. Because the effect is keyed on lifecycleOwner, a new owner gets a new
        // registration.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val transition = rememberInfiniteTransition()
    // The pulse runs from 1.0 to 1.12 over 700 ms and then back, for a 1.4 s cycle. It only
    // affects the scale while listening.
    val pulse by transition.animateFloat(1f, 1.12f, infiniteRepeatable(tween(700), RepeatMode.Reverse))
    val listening = viewModel.voiceState == VoiceState.Recording
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val transcribe = viewModel.voiceState == VoiceState.Transcribing
        // Taps are disabled while transcribing, so a recording cannot be toggled until the
        // transcript is done.
        Box(
            modifier = Modifier
                .size(130.dp)
                .scale(if (listening) pulse else 1f)
                .clip(CircleShape)
                .background(if (listening) Color(0xFFE53935) else MaterialTheme.colorScheme.primary)
                .clickable(enabled = !transcribe) {
                    // With the permission already held, the tap toggles at once. Otherwise the
                    // request is shown, and a grant toggles through the launcher callback, so one
                    // tap starts recording either way.
                    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        viewModel.toggleRecording(ctx)
                    } else {
                        launcher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            if (viewModel.voiceState == VoiceState.Transcribing) {
                CircularProgressIndicator(Modifier.size(48.dp), color = Color.White)
            } else {
                Text("\uD83C\uDFA4", fontSize = 56.sp)
            }
        }
        // This `when` is an expression, so it must cover every VoiceState. A new state needs its
        // own label here.
        val str = when (viewModel.voiceState) {
            VoiceState.IDLE -> stringResource(R.string.movies_mic)
            VoiceState.Recording -> stringResource(R.string.movies_listening)
            VoiceState.Transcribing -> stringResource(R.string.movies_transcribing)
        }
        Text(
            str,
            Modifier.padding(top = 6.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp
        )
    }
}
