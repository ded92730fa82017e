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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.cartv.tv.R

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
    val listening = viewModel.getVoiceState() == VoiceState.Recording
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val transcribe = viewModel.getVoiceState() == VoiceState.Transcribing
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
            if (viewModel.getVoiceState() == VoiceState.Transcribing) {
                CircularProgressIndicator(Modifier.size(48.dp), color = Color.White)
            } else {
                Text("\uD83C\uDFA4", fontSize = 56.sp)
            }
        }
        // This `when` is an expression, so it must cover every VoiceState. A new state needs its
        // own label here.
        val str = when (viewModel.getVoiceState()) {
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
