package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R

// The player's panels in ordinary Compose, written from their compiled forms in PlayerScreenKt.2.kt
// (ReportProblemPanel, LabeledButton, StallMessage), which stay there.

/** The report card over a dimmed screen: three reasons, and cancel. A tap outside the card closes it. */
@Composable
fun ReportProblemPanel(close: (String?) -> Unit) {
    Box(
        Modifier.fillMaxSize().background(Color(0x99000000), RectangleShape)
            .clickable(remember { MutableInteractionSource() }, null) { close(null) },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier.padding(16.dp).background(Color(0xFF1A1F27), RoundedCornerShape(16.dp))
                .clickable(remember { MutableInteractionSource() }, null) {}
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.report_problem), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            for ((label, reason) in listOf(
                R.string.report_noplay to "user_noplay",
                R.string.report_placeholder to "placeholder",
                R.string.report_other to "user_other",
            )) {
                Button({ close(reason) }, Modifier.widthIn(max = 380.dp).fillMaxWidth().height(60.dp)) {
                    Text(stringResource(label))
                }
            }
            OutlinedButton({ close(null) }, Modifier.widthIn(max = 380.dp).fillMaxWidth().height(56.dp)) {
                Text(stringResource(android.R.string.cancel))
            }
        }
    }
}

/** A round 72 dp icon button on a dimmed background, labelled for accessibility. */
@Composable
fun LabeledButton(icon: ImageVector, label: String, action: () -> Unit) {
    IconButton(action, Modifier.size(72.dp).background(Color(0x99000000), RoundedCornerShape(36.dp))) {
        Icon(icon, contentDescription = label, tint = Color.White)
    }
}

/** A spinner with "no internet" when offline, else "loading". */
@Composable
fun StallMessage(offline: Boolean, modifier: Modifier) {
    Column(
        modifier.background(Color(0x99000000), RoundedCornerShape(16.dp)).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(Modifier.size(52.dp), color = Color.White)
        Text(
            stringResource(if (offline) R.string.stall_offline else R.string.stall_loading),
            Modifier.padding(top = 10.dp), color = Color.White, fontSize = 20.sp,
        )
    }
}

/** The overlay's frame in portrait: below the status bar (landscape pads only the channel bar). */
fun portraitFrame(modifier: Modifier): Modifier = modifier.statusBarsPadding()
