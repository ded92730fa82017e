package app.icons

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// ChannelOverlay's composable calls, forwarded to ReportProblemPanel, LabeledButton and StallMessage (ScreenWidgets.kt),
// which take the composer and changed flags.

@Composable
fun ReportProblemPanel(close: (String?) -> Unit) = ReportProblemPanel(close, currentComposer, 0)

@Composable
fun LabeledButton(icon: ImageVector, label: String, action: () -> Unit) = LabeledButton(icon, label, action, currentComposer, 0)

@Composable
fun StallMessage(offline: Boolean, modifier: Modifier) = StallMessage(offline, modifier, currentComposer, 0)

/** The overlay's frame in portrait: below the status bar (landscape pads only the channel bar). */
fun portraitFrame(modifier: Modifier): Modifier = modifier.statusBarsPadding()
