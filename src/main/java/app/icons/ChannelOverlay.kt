/*
 * Plays one channel fullscreen and lets the viewer switch channels, mark favorites and report
 * problems. The selected channel id is the state that drives everything: keys, vertical swipes and
 * buttons replace it through request.next or request.previous, and an effect keyed on it looks the
 * channel up and hands it to the StreamPlayer. The player's state picks which overlay appears over
 * the video. Failed also raises a failure count that is sent to the repo. A timer keyed on panel
 * visibility, an interaction counter and the report flag hides the channel bar, and when the
 * overlay leaves composition the last channel shown is saved and the player is released.
 */
package app.icons

import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.cartv.tv.R
import app.cartv.tv.data.Repo
import kotlinx.coroutines.delay

/** Fullscreen player for one channel: the video with status messages over it, the channel
 * bar with exit, report and favorite buttons, and prev/next controls (below the video in
 * portrait). Back exits. */
@Composable
fun ChannelOverlay(repo: Repo, request: PlayRequest, onExit: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember has no key, so one player is built per composition of this overlay, and its request
    // is set before any effect can call play on it.
    val player = remember { StreamPlayer(context, repo, scope).also { it.request = request } }
    // Copy of channelId for the dispose callback below. That callback is created once, so it reads
    // this state at dispose time instead of a value captured at first composition.
    var lastChannelId by remember { mutableStateOf(request.channelId) }
    // Stays false until a channel is found. Only a missing first channel closes the overlay, and a
    // later missing one is ignored.
    var started by remember { mutableStateOf(false) }
    // Runs once per composition lifetime. The last channel is stored before the player is
    // released.
    DisposableEffect(Unit) {
        onDispose {
            repo.setLastChannel(lastChannelId)
            player.release()
        }
    }
    var channelId by remember { mutableStateOf(request.channelId) }
    // SideEffect runs after each committed composition, so lastChannelId always holds the channel
    // that was actually shown last.
    SideEffect { lastChannelId = channelId }

    // Looked up again only when channelId changes. A null result leaves the name and group texts
    // empty through orEmpty.
    val channel = remember(channelId) { repo.channel(channelId) }
    val favorites by repo.favorites.collectAsState()
    var panelVisible by remember { mutableStateOf(true) }
    // Only used as an effect key. Each increment restarts the auto-hide timer below.
    var interactions by remember { mutableIntStateOf(0) }
    var showReport by remember { mutableStateOf(false) }
    // Counts failures since the last successful play. Its value is passed to reportFailure, and
    // the check below resets it during composition once the state is Playing.
    var failCount by remember { mutableIntStateOf(0) }
    val state = player.state
    val streamCount = player.streamCount
    val offline = player.offline
    // A channel that plays again clears the failure count.
    if (state == PlayerState.Playing && failCount != 0) failCount = 0

    // Each channelId change cancels the previous run and starts a new one. If the lookup fails
    // before anything has played, the overlay exits, otherwise started is set before play is
    // called.
    LaunchedEffect(channelId) {
        val target = repo.channel(channelId)
        if (target == null) {
            if (!started) onExit()
        } else {
            started = true
            player.play(target)
        }
    }
    // Runs for the whole life of the overlay and is cancelled when it leaves composition.
    LaunchedEffect(Unit) { player.monitor() }
    // Also runs once at start with false, so the repo hears the initial state as well as every
    // change.
    LaunchedEffect(showReport) { repo.setReporting(showReport) }
    // A second coroutine that lives as long as the one running monitor, keyed on Unit for the same
    // reason.
    LaunchedEffect(Unit) { player.observe(repo) }

    // Auto-hide the channel bar; any interaction restarts the timer.
    LaunchedEffect(panelVisible, interactions, showReport) {
        // Any change to a key cancels the pending delay and starts it over. For example, the bar
        // appears at 0 s and a tap at 3 s moves the hide to 8 s. While the report panel is open,
        // no timer runs.
        if (panelVisible && !showReport) {
            delay(5_000)
            panelVisible = false
        }
    }

    // This effect is only in composition while the state is Failed, so leaving Failed and failing
    // again brings it back and counts one more failure.
    if (player.state == PlayerState.Failed) {
        // Keyed on channelId too, so switching to another channel that also fails counts again
        // even though the state never left Failed.
        LaunchedEffect(channelId, player.state) {
            // The increment happens before the report, so the first failure is reported with a
            // count of 1.
            failCount++
            repo.reportFailure(request, channelId, failCount)
        }
    }

    // rememberUpdatedState lets the key listener, registered once below, always call this latest
    // lambda with the current channelId. Returning true marks the key as handled, and any other
    // key returns false.
    val keyHandler = rememberUpdatedState<(Int) -> Boolean> { keyCode ->
        when (keyCode) {
            // Channel-up and D-pad up both go to the next channel, and the down keys go to the
            // previous one. Each also restarts the hide timer.
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_DPAD_UP -> {
                channelId = request.next(repo, channelId)
                interactions++
                true
            }
            KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_DPAD_DOWN -> {
                channelId = request.previous(repo, channelId)
                interactions++
                true
            }
            else -> false
        }
    }
    DisposableEffect(Unit) {
        // The listener calls keyHandler.value on every key, so it never holds an old channelId.
        player.setKeyListener(context) { keyHandler.value(it) }
        // Passing null removes the listener when the overlay goes away.
        onDispose { player.setKeyListener(context, null) }
    }

    BackHandler { onExit() }

    val configuration = LocalConfiguration.current
    // Portrait only when height is strictly greater than width, so a square screen uses the
    // landscape layout. For example, 411×891 dp is portrait.
    val portrait = configuration.screenHeightDp > configuration.screenWidthDp

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The extra frame modifier is applied only in portrait.
        Column(modifier = Modifier.fillMaxSize().then(if (portrait) portraitFrame(Modifier) else Modifier)) {
            // In portrait the video fills the width at 16:9, so a 411 dp wide screen gives a video
            // about 231 dp tall. In landscape it fills the whole screen.
            Box(
                modifier = (if (portrait) Modifier.fillMaxWidth().aspectRatio(16f / 9f) else Modifier.fillMaxSize())
                    .background(Color.Black)
                    .pointerInput(Unit) {
                        // A tap shows or hides the bar and counts as an interaction, so a bar
                        // shown by a tap gets a fresh 5 seconds.
                        detectTapGestures(onTap = {
                            panelVisible = !panelVisible
                            interactions++
                        })
                    }
                    .pointerInput(channelId) {
                        // pointerInput is keyed on channelId, so the handler restarts with the
                        // current id after each switch. dragged sums the vertical movement of one
                        // gesture.
                        var dragged = 0f
                        // A net upward drag (negative total, such as −120 px) goes to the next
                        // channel, a downward one to the previous, and exactly zero does nothing.
                        // Swipes do not touch the interaction counter.
                        detectVerticalDragGestures(
                            onDragEnd = {
                                if (dragged < 0) {
                                    channelId = request.next(repo, channelId)
                                } else if (dragged > 0) {
                                    channelId = request.previous(repo, channelId)
                                }
                                dragged = 0f
                            },
                            onVerticalDrag = { _, amount -> dragged += amount },
                        )
                    },
            ) {
                // The factory runs once, and the player supplies the view it renders into.
                AndroidView(factory = { player.createView(it) }, modifier = Modifier.fillMaxSize())

                when (player.state) {
                    // While playing, a message appears only during a stall or while offline. Any state
                    // other than Playing, Failed or Blocked always shows it.
                    PlayerState.Playing -> if (player.stalled.value || offline.value) {
                        StallMessage(offline.value, Modifier.align(Alignment.Center))
                    }
                    // The failure message comes with a next-channel button. The bar stays up in
                    // this state, as the condition below shows, so the viewer can also go back or
                    // report.
                    PlayerState.Failed -> Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(Color(0xCC000000))
                            .padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.channel_failed),
                            color = Color.White,
                            fontSize = 26.sp,
                            textAlign = TextAlign.Center,
                        )
                        Button(
                            onClick = { channelId = request.next(repo, channelId) },
                            modifier = Modifier.padding(top = 4.dp).size(260.dp, 60.dp),
                        ) { Text(text = stringResource(R.string.next_channel)) }
                    }
                    // Same layout as Failed, but the width is capped at 520 dp and the text is
                    // smaller.
                    PlayerState.Blocked -> Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(Color(0xCC000000))
                            .padding(24.dp)
                            .widthIn(max = 520.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.channel_blocked),
                            color = Color.White,
                            fontSize = 22.sp,
                            textAlign = TextAlign.Center,
                        )
                        Button(
                            onClick = { channelId = request.next(repo, channelId) },
                            modifier = Modifier.padding(top = 4.dp).size(260.dp, 60.dp),
                        ) { Text(text = stringResource(R.string.next_channel)) }
                    }
                    else -> StallMessage(offline.value, Modifier.align(Alignment.Center))
                }

                // The channel bar stays up while reporting or when the channel can't play.
                if (panelVisible || showReport || player.state == PlayerState.Failed || player.state == PlayerState.Blocked) {
                    // The top bar fades from translucent black to transparent. It is inset for the
                    // status bar only in landscape.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .then(if (portrait) Modifier else Modifier.statusBarsPadding())
                            .background(Brush.verticalGradient(listOf(Color(0xCC000000), Color.Transparent)))
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            IconButton(onClick = onExit, modifier = Modifier.size(60.dp)) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                            }
                            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                                Text(
                                    text = channel?.name.orEmpty(),
                                    color = Color.White,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1,
                                )
                                Text(
                                    text = channel?.group.orEmpty(),
                                    color = Color(0xFFCCCCCC),
                                    fontSize = 16.sp,
                                    maxLines = 1,
                                )
                                // The hint only shows when limited is true, so a null channel
                                // hides it.
                                if (channel?.limited == true) {
                                    Text(
                                        text = stringResource(R.string.channel_limited_hint),
                                        color = Color(0xFFFFB74D),
                                        fontSize = 14.sp,
                                        maxLines = 1,
                                    )
                                }
                            }
                            // Only shown when there is more than one stream to choose from.
                            if (streamCount.intValue > 1) {
                                Text(
                                    text = stringResource(
                                        R.string.stream_n_of_m,
                                        minOf(player.streamIndex.intValue + 1, streamCount.intValue),
                                        streamCount.intValue,
                                    ),
                                    modifier = Modifier.alpha(0.8f).padding(end = 8.dp),
                                    color = Color(0xFFCCCCCC),
                                    fontSize = 14.sp,
                                )
                            }
                            // Opening the report keeps the bar visible and stops the hide timer
                            // until the panel closes.
                            IconButton(onClick = { showReport = true }, modifier = Modifier.size(60.dp)) {
                                Icon(Icons.Filled.Flag, contentDescription = null, tint = Color.White)
                            }
                            // favorites is collected from the repo, so the star changes once the
                            // toggle reaches that flow. Toggling here counts as an interaction.
                            val isFavorite = channelId in favorites
                            IconButton(
                                onClick = {
                                    repo.toggleFavorite(channelId)
                                    interactions++
                                },
                                modifier = Modifier.size(60.dp),
                            ) {
                                Icon(
                                    if (isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                                    contentDescription = null,
                                    tint = Color.White,
                                )
                            }
                        }
                    }

                    // The prev and next buttons sit over the middle of the video and share the
                    // bar's visibility condition.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        LabeledButton(Icons.Filled.SkipPrevious, stringResource(R.string.prev_channel)) {
                            channelId = request.previous(repo, channelId)
                            interactions++
                        }
                        LabeledButton(Icons.Filled.SkipNext, stringResource(R.string.next_channel)) {
                            channelId = request.next(repo, channelId)
                            interactions++
                        }
                    }
                }
            }

            // In portrait the controls sit below the video.
            if (portrait) {
                // The portrait controls sit below the video, outside the auto-hide condition, so
                // they are always shown.
                Column(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = channel?.name.orEmpty(),
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                    )
                    Text(
                        text = channel?.group.orEmpty(),
                        color = Color(0xFFCCCCCC),
                        fontSize = 16.sp,
                        maxLines = 1,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LabeledButton(Icons.Filled.SkipPrevious, stringResource(R.string.prev_channel)) {
                            channelId = request.previous(repo, channelId)
                            interactions++
                        }
                        val isFavorite = channelId in favorites
                        // Same favorite toggle as in the landscape bar, with the star taken from
                        // the same collected set.
                        IconButton(onClick = { repo.toggleFavorite(channelId) }, modifier = Modifier.size(64.dp)) {
                            Icon(
                                if (isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                                contentDescription = null,
                                tint = Color.White,
                            )
                        }
                        IconButton(onClick = { showReport = true }, modifier = Modifier.size(64.dp)) {
                            Icon(Icons.Filled.Flag, contentDescription = null, tint = Color.White)
                        }
                        LabeledButton(Icons.Filled.SkipNext, stringResource(R.string.next_channel)) {
                            channelId = request.next(repo, channelId)
                            interactions++
                        }
                    }
                }
            }
        }

        // Drawn last in the outer Box, so the panel covers the video and all the controls.
        if (showReport) {
            // A chosen problem is passed to the player. Closing the panel then lets the hide timer
            // run again.
            ReportProblemPanel { problem ->
                player.report(problem)
                showReport = false
            }
        }
    }
}
