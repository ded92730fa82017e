/*
 * Draws one card for a background job, showing its title, a status line from jobStatusText, a
 * progress bar while preparing, and play and cancel buttons. Its state comes only from item and
 * its resp, which may be null before any response arrives. The buttons hand the job back to the
 * view model: play passes the whole entry to onPicked and cancel passes only its id to cancelJob.
 */
package app.icons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class JobDetailsContent(private val item: JobEntry, private val viewModel: MoviesViewModel) {

    @Composable
    operator fun invoke() {
        val title = item.title
        val resp = item.resp
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the text column take the space left after the fixed 56dp buttons, so
            // a long title is ellipsized instead of pushing the buttons off.
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 18.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                // resp may be null here, and jobStatusText receives it unchanged to produce the
                // status line.
                Text(jobStatusText(resp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp)
                // The bar appears only for the exact state string "preparing". The safe call makes
                // a null resp count as not preparing.
                if (resp?.state == "preparing")
                    // Progress is passed as a lambda, so item.progress is read when the indicator
                    // draws rather than when this row composes.
                    LinearProgressIndicator({ item.progress }, Modifier.fillMaxWidth().padding(top = 4.dp))
            }
            // Play is only offered once the job reports it can be played
            if (resp?.canPlay == true) {
                IconButton(
                    onClick = { viewModel.onPicked(item) },
                    modifier = Modifier.size(56.dp),
                ) { TranscodeIcon("::play", Modifier.size(34.dp)) }
            }
            // Cancel is offered in every state, including while preparing and once playable.
            IconButton(
                onClick = { viewModel.cancelJob(item.id) },
                modifier = Modifier.size(56.dp),
            ) { TranscodeIcon("::delete", Modifier.size(34.dp)) }
        }
    }
}
