/*
 * Composable that stacks a bold probe count and a monospace block of AppLog lines in one
 * scrollable column, reading both values during composition.
 */
package app.icons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.Repo

/** Probe stats readout: last-hour probe counter plus the recent log lines. */
@Composable
fun ProbeStatsContent(repo: Repo) {
    // The remembered scroll state keeps the scroll position across recompositions, so a long log
    // stays reachable.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(
            stringResource(R.string.probes_hour, repo.probeStats.lastHour()),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // Each snapshot entry becomes one text line, so three entries give three lines.
        val lines = AppLog.snapshot().joinToString("\n")
        // An empty snapshot joins to an empty string, which is shown as a dash.
        Text(
            lines.ifEmpty { "-" },
            fontSize = 12.sp,
            fontFamily = FontFamily.Monospace,
        )
    }
}
