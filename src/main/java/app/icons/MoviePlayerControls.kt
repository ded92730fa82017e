/*
 * Plays a movie stream in a Media3 ExoPlayer and draws a Compose overlay on top of it: a top bar
 * with back and title, and a bottom bar with a seek slider, transport buttons and a time label.
 * The player is built once and shares its state with the UI through remembered Compose state
 * objects. The player listener writes buffering, ready, end and error state into them, a
 * half-second polling loop writes position, duration and stall recovery, and key and touch
 * handlers write seeking and visibility. Effects keyed on Unit run once while the screen is shown.
 * One loads the stream, and another registers the listener and releases the player on dispose.
 * Controls hide after five seconds without input; while they are hidden, the video box handles
 * left/right keys itself, and while they are shown, keys go to the focused control.
 */
package app.icons

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.cartv.tv.R
import app.cartv.tv.data.StallDetector
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.max

/** Full-screen video player with an overlay of playback controls driven by the remote's keys. */
@Composable
fun PlayerControls(viewModel: MoviesViewModel, release: Movie) {
    val repo = viewModel.repo
    val playbackActive = repo.playbackActive
    // The repository's playback flag stays true for exactly as long as this composable is in
    // composition; leaving it clears the flag and notifies the view model.
    DisposableEffect(Unit) {
        playbackActive.value = true
        onDispose {
            playbackActive.value = false
            viewModel.onPlaybackClosed()
        }
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as the given release and is never reassigned here; the title, watch tracking and
    // markWatched all read it.
    val currentMovie = remember { mutableStateOf(release) }
    val showControls = remember { mutableStateOf(true) }
    val playError = remember { mutableStateOf(false) }
    // Starts true so the stall message shows before the player reports its first state.
    val buffering = remember { mutableStateOf(true) }
    // Starts true so the pause icon shows until the first onIsPlayingChanged arrives.
    val isPlaying = remember { mutableStateOf(true) }
    // Position and duration are milliseconds held as floats so they can feed the Slider directly.
    val position = remember { mutableFloatStateOf(0f) }
    val duration = remember { mutableFloatStateOf(0f) }
    // True while the slider is dragged or key-stepped; it stops the poll loop from overwriting
    // position and suspends the auto-hide timer.
    val seeking = remember { mutableStateOf(false) }
    val retryCount = remember { mutableStateOf(0) }
    // True from the moment the poll loop restarts a stalled stream until the player is playing
    // again, so the restart is not reissued on every tick.
    val recovering = remember { mutableStateOf(false) }
    val stalled = remember { mutableStateOf(false) }
    // Position to resume from after a reconnect; -1 when none is pending.
    val reconnectPosition = remember { mutableStateOf(-1L) }
    val detector = remember { StallDetector() }
    val tracker = remember { repo.newWatchTracker() }
    // setHandleAudioBecomingNoisy pauses when audio output becomes noisy, and passing true with
    // the attributes lets the player manage audio focus; release happens in the listener effect's
    // onDispose.
    val player = remember {
        ExoPlayer.Builder(context)
            .setHandleAudioBecomingNoisy(true)
            .build()
            .apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .setUsage(C.USAGE_MEDIA)
                        .build(),
                    true
                )
            }
    }
    // The tracker is started before the stream URL is loaded; playWhenReady makes playback begin
    // as soon as enough data is buffered.
    LaunchedEffect(Unit) {
        tracker.start(release)
        player.setMediaItem(MediaItem.fromUri(repo.streamUrl(release)))
        player.prepare()
        player.playWhenReady = true
    }
    DisposableEffect(Unit) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Every state other than STATE_BUFFERING clears the flag.
                buffering.value = playbackState == Player.STATE_BUFFERING
                if (playbackState == Player.STATE_READY) {
                    // An unknown duration comes back negative, so coerceAtLeast maps it to 0,
                    // which the slider range later lifts to 1.
                    duration.floatValue = player.duration.coerceAtLeast(0L).toFloat()
                    playError.value = false
                    // Reaching ready clears both the error and any pending reconnect, which hides
                    // the error text and the stall message.
                    reconnectPosition.value = -1L
                }
                if (playbackState == Player.STATE_ENDED) {
                    // The callback is not a coroutine, so the work is launched in the
                    // composition's scope, marking the movie watched before the player closes.
                    scope.launch {
                        repo.markWatched(currentMovie.value)
                        viewModel.closePlayer()
                    }
                }
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }

            override fun onPlayerError(error: PlaybackException) {
                retryCount.value = retryCount.value + 1
                // The failure position is kept as a pending reconnect, and playError hides the
                // stall message in favour of the error text.
                reconnectPosition.value = player.currentPosition
                playError.value = true
            }
        }
        player.addListener(listener)
        // The listener is removed first, and tracker.stop reads currentPosition, so it has to run
        // before player.release().
        onDispose {
            player.removeListener(listener)
            tracker.stop(release, player.currentPosition)
            player.release()
        }
    }
    // Keeps the progress in sync with the player and restarts playback when it stalls.
    LaunchedEffect(Unit) {
        // Ticks every 500 ms until the effect's coroutine is cancelled when the composable leaves.
        while (isActive) {
            // Skipped while seeking so the thumb stays where the user put it.
            if (!seeking.value) {
                position.floatValue = player.currentPosition.toFloat()
            }
            // Only positive durations are copied, so an unknown duration never replaces a known
            // one.
            if (player.duration > 0L) {
                duration.floatValue = player.duration.toFloat()
            }
            tracker.update(currentMovie.value, player.currentPosition)
            // The detector's verdict drives both the overlay and the restart below.
            val isStalled = detector.isStalled(player.currentPosition, player.isPlaying)
            stalled.value = isStalled
            // Example: stalled at 61,000 ms with recovering false sets reconnectPosition to
            // 61,000, seeks there and re-prepares; later ticks skip this branch until the player
            // is playing, when recovering clears and reconnectPosition returns to -1.
            if (isStalled && !recovering.value) {
                recovering.value = true
                reconnectPosition.value = player.currentPosition
                player.seekTo(reconnectPosition.value)
                player.prepare()
            } else if (recovering.value && player.isPlaying) {
                recovering.value = false
                reconnectPosition.value = -1L
            }
            delay(500)
        }
    }
    // rootFocus sits on the video box, which handles keys while controls are hidden; playFocus
    // sits on the play/pause button.
    val rootFocus = remember { FocusRequester() }
    val playFocus = remember { FocusRequester() }
    // The counter's value is otherwise unused; bumping it only restarts the auto-hide effect.
    val keyPresses = remember { mutableStateOf(0) }
    // Ensures the play button takes focus once each time the controls appear, not on every
    // recomposition.
    val controlsFocused = remember { mutableStateOf(false) }
    val seekJob = remember { mutableStateOf<Job?>(null) }
    LaunchedEffect(Unit) {
        rootFocus.requestFocus()
    }
    LaunchedEffect(showControls.value) {
        // Showing moves focus to the play button; hiding returns it to the video box so its key
        // handler sees the keys again.
        if (showControls.value) {
            if (!controlsFocused.value) {
                playFocus.requestFocus()
                controlsFocused.value = true
            }
        } else {
            controlsFocused.value = false
            rootFocus.requestFocus()
        }
    }
    // Hides the controls after a while without key presses or seeking.
    LaunchedEffect(showControls.value, seeking.value, keyPresses.value) {
        if (showControls.value && !seeking.value) {
            delay(5_000)
            showControls.value = false
        }
    }
    BackHandler { viewModel.closePlayer() }
    val configuration = LocalConfiguration.current
    // Portrait when the screen is taller than wide: the video becomes a 16:9 band across the width
    // and the root gets insetsModifier; landscape fills the screen.
    val portrait = configuration.screenHeightDp > configuration.screenWidthDp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .then(if (portrait) insetsModifier(Modifier) else Modifier)
    ) {
        Box(
            modifier = (if (portrait) Modifier.fillMaxWidth().aspectRatio(16f / 9f) else Modifier.fillMaxSize())
                .background(Color.Black)
                .pointerInput(Unit) {
                    // A tap anywhere on the video toggles the overlay.
                    detectTapGestures { showControls.value = !showControls.value }
                }
                .focusRequester(rootFocus)
                .focusable()
                .onPreviewKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                    // Every key-down counts, including those passed through, so any key keeps
                    // visible controls from hiding.
                    keyPresses.value = keyPresses.value + 1
                    // While controls are shown, keys pass through to the focused control instead
                    // of being handled here; back and volume always pass through.
                    if (showControls.value || event.key in setOf(Key.Back, Key.VolumeUp, Key.VolumeDown, Key.VolumeMute)) return@onPreviewKeyEvent false
                    // Reached only with controls hidden. Left and right seek by the player's
                    // increments and update position at once, without waiting for the poll. Any
                    // other key shows the controls, and resetting controlsFocused lets the focus
                    // effect move focus to play.
                    when (event.key) {
                        Key.DirectionLeft -> {
                            player.seekBack()
                            position.floatValue = player.currentPosition.toFloat()
                        }
                        Key.DirectionRight -> {
                            player.seekForward()
                            position.floatValue = player.currentPosition.toFloat()
                        }
                        else -> {
                            controlsFocused.value = false
                            showControls.value = true
                        }
                    }
                    // Consumes the key so it goes no further.
                    true
                }
        ) {
            // PlayerView only renders video; its own controller is off because the Compose overlay
            // draws the controls.
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).apply {
                        this.player = player
                        useController = false
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            // Shown while buffering, recovering, stalled or with a reconnect pending, unless there
            // is an error; the flag is true for stalls and reconnects and false for plain
            // buffering.
            if ((buffering.value || recovering.value || stalled.value || reconnectPosition.value >= 0L) && !playError.value) {
                StallMessage(stalled.value || reconnectPosition.value >= 0L, Modifier.align(Alignment.Center))
            }
            // Stays until the next STATE_READY clears playError.
            if (playError.value) {
                Text(
                    stringResource(R.string.movies_play_error),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 24.sp
                )
            }
            if (showControls.value) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .then(if (portrait) Modifier else Modifier.composed { Modifier.statusBarsPadding() })
                        .background(Brush.verticalGradient(listOf(Color(0xCC000000), Color.Transparent)))
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { viewModel.closePlayer() }, modifier = Modifier.size(60.dp)) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                    }
                    Text(
                        currentMovie.value.title,
                        modifier = Modifier.padding(start = 8.dp),
                        color = Color.White,
                        fontSize = 22.sp,
                        maxLines = 1
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xCC000000))))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // Clamps the thumb to a known duration; with duration 0 it clamps to itself,
                    // which leaves position unchanged.
                    val sliderValue = position.floatValue.coerceAtMost(
                        if (duration.floatValue > 0f) duration.floatValue else position.floatValue
                    )
                    // Dragging only moves the thumb and sets seeking; the actual seek happens in
                    // onValueChangeFinished.
                    Slider(
                        value = sliderValue,
                        onValueChange = {
                            seeking.value = true
                            position.floatValue = it
                        },
                        modifier = clipToShape(Modifier, RoundedCornerShape(8.dp))
                            .onPreviewKeyEvent { event ->
                                if (event.type != KeyEventType.KeyDown ||
                                    (event.key != Key.DirectionLeft && event.key != Key.DirectionRight)
                                ) {
                                    return@onPreviewKeyEvent false
                                }
                                // Left/right on the slider step position by the player's seek
                                // increments and are consumed; with a 10,000 ms increment, left at
                                // 60,000 gives 50,000, clamped to 0..duration.
                                seeking.value = true
                                val step = if (event.key == Key.DirectionLeft) {
                                    -player.seekBackIncrement
                                } else {
                                    player.seekForwardIncrement
                                }
                                position.floatValue = (position.floatValue + step)
                                    .coerceIn(0f, duration.floatValue.coerceAtLeast(0f))
                                // Each press cancels the pending seek, so only the last target is
                                // sought 500 ms after the final press; clearing seeking then lets
                                // the poll loop and auto-hide resume.
                                seekJob.value?.cancel()
                                // Seeks once the key presses have settled.
                                seekJob.value = scope.launch {
                                    delay(500)
                                    player.seekTo(position.floatValue.toLong())
                                    seeking.value = false
                                }
                                true
                            },
                        valueRange = 0f..max(duration.floatValue, 1f),
                        onValueChangeFinished = {
                            player.seekTo(position.floatValue.toLong())
                            seeking.value = false
                        }
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Works like the hidden-controls key seek, moving the thumb immediately
                        // instead of waiting for the poll.
                        ControlButton(Icons.Filled.FastRewind) {
                            player.seekBack()
                            position.floatValue = player.currentPosition.toFloat()
                        }
                        // Toggles on whether playback is requested (also while buffering). The icon
                        // follows isPlaying, which is set from the listener.
                        IconButton(
                            onClick = { if (player.playWhenReady) player.pause() else player.play() },
                            modifier = Modifier.size(64.dp).focusRequester(playFocus)
                        ) {
                            Icon(
                                if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                        ControlButton(Icons.Filled.FastForward) {
                            player.seekForward()
                            position.floatValue = player.currentPosition.toFloat()
                        }
                        // Shows elapsed and total time, both formatted from the millisecond
                        // floats.
                        Text(
                            "${formatDuration(position.floatValue.toLong())} / ${formatDuration(duration.floatValue.toLong())}",
                            color = Color.White,
                            fontSize = 18.sp
                        )
                    }
                }
            }
        }
    }
}
