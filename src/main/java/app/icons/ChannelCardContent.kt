package app.icons

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.Categories
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Stream
import coil.compose.AsyncImage
import java.util.Locale

/**
 * Content of the sheet for one channel. The header is always shown, and the page below it follows
 * state. Actions that change repo close the sheet through onDismiss, while navigation actions only
 * switch state.
 */
internal class ChannelCardContent(
    private val favorite: Boolean,
    private val compact: Boolean,
    private val repo: Repo,
    private val channel: Channel,
    private val onDismiss: () -> Unit,
    private val onSelect: (Stream?) -> Unit,
    private val state: MutableState<SheetPage>,
    private val context: Context,
) {

    /**
     * As an operator, an instance can be called like a composable function, for example content().
     */
    @Composable
    operator fun invoke() {
        val ctx = context
        val ch = channel
        val compact = compact
        Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 12.dp)) {
            Row(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size((if (compact) 72 else 56).dp)
                        .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    if (!ch.logo.isNullOrBlank()) {
                        AsyncImage(
                            model = ch.logo,
                            contentDescription = null,
                            modifier = Modifier.size((if (compact) 64 else 48).dp),
                        )
                    } else {
                        // No logo: name initial in box
                        val initial = ch.name.take(1).uppercase(Locale.ROOT)
                        Text(initial, fontSize = 26.sp)
                    }
                }

                // weight(1f) lets the text take the width left after the logo, so long names
                // ellipsize after two lines.
                Column(Modifier.weight(1f)) {
                    Text(
                        ch.name,
                        fontSize = (if (compact) 24 else 20).sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // Meta chips row (language + genre + badges) (secondary text)
                    val langText = when (ch.langs.firstOrNull()) {
                        "hye" -> stringResource(R.string.chip_hye)
                        "rus" -> stringResource(R.string.chip_rus)
                        "eng" -> stringResource(R.string.chip_eng)
                        "por" -> stringResource(R.string.chip_por)
                        else -> null
                    }
                    // A genre outside Categories.GENRES yields null, so listOfNotNull drops it
                    // rather than showing an unlabelled value.
                    val genreText = ch.genre?.takeIf { it in Categories.GENRES }?.let { genreLabel(it) }
                    // With a known first language and a listed genre, this gives "language ·
                    // genre". If neither is known it is an empty string, and no meta text is
                    // drawn.
                    val meta = listOfNotNull(langText, genreText).joinToString(" · ")
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (meta.isNotEmpty()) {
                            Text(meta, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp)
                        }
                        if (ch.limited) Text("⏱", fontSize = 15.sp)
                        if (ch.hd) {
                            Text(
                                "HD",
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }

            // Reading state.value here recomposes the page whenever ChannelActions switches it to
            // STREAMS, REPORT or DETAILS.
            when (state.value) {
                SheetPage.MAIN -> ChannelActions(repo, ch, favorite, onSelect)
                SheetPage.STREAMS -> StreamList(repo, ch, onSelect)
                SheetPage.REPORT -> {
                    // Each label is paired with the reason code that repo.report receives. Any
                    // choice sends one report and closes the sheet.
                    for ((res, reason) in listOf(
                        R.string.report_noplay to "user_noplay",
                        R.string.report_placeholder to "placeholder",
                        R.string.report_other to "user_other",
                    )) {
                        SheetItem(
                            w6.x_2.v(),
                            stringResource(res),
                            compact,
                            Color(0xFFFFB74D),
                            onClick = {
                                repo.report(ctx, ch, reason)
                                onDismiss()
                            },
                        )
                    }
                }
                SheetPage.DETAILS -> {
                    Column(
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(stringResource(R.string.details_streams, ch.streams.size), fontSize = 17.sp)
                        ch.country?.let {
                            Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp)
                        }
                        // Popularity is shown only when it is above zero.
                        if (ch.pop > 0) {
                            Text(
                                stringResource(R.string.details_pop, ch.pop),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                            )
                        }
                        if (ch.limited) {
                            Text(
                                stringResource(R.string.channel_limited_hint),
                                color = Color(0xFFFFB74D),
                                fontSize = 15.sp,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ChannelActions(
            repo: Repo,
            channel: Channel,
            isFav: Boolean,
            onSelect: (Stream?) -> Unit,
        ) {
        // favorite is fixed when this content is built, so the label and colour would not update
        // in place. The sheet closes after the toggle.
        SheetItem(
            g6.f_2.A(),
            stringResource(if (isFav) R.string.fav_remove else R.string.fav_add),
            compact,
            if (isFav) Color(0xFFFFC107) else Color.Unspecified,
            onClick = {
                repo.toggleFav(channel.id)
                onDismiss()
            },
        )
        // Passes null rather than a particular stream.
        SheetItem(na.StringResources.playIcon(), stringResource(R.string.sheet_watch), compact, onClick = { onSelect(null) })
        // The stream list is offered only when there is a choice, meaning at least two streams.
        if (channel.streams.size > 1) {
            SheetItem(
                a.a_2.x(),
                stringResource(R.string.sheet_streams),
                compact,
                onClick = { state.value = SheetPage.STREAMS },
            )
        }
        SheetItem(
            w6.x_2.v(),
            stringResource(R.string.sheet_report),
            compact,
            Color(0xFFFFB74D),
            onClick = { state.value = SheetPage.REPORT },
        )
        SheetItem(
            Icons.Filled.VisibilityOff,
            stringResource(R.string.sheet_hide),
            compact,
            onClick = {
                repo.hideChannel(channel.id)
                onDismiss()
            },
        )
        // Moving to the front is only offered for a favourite that is not already first
        if (isFav && repo.favOrder.value.firstOrNull() != channel.id) {
            SheetItem(
                Icons.Filled.ArrowUpward,
                stringResource(R.string.sheet_to_front),
                compact,
                onClick = {
                    repo.moveFavToFront(channel.id)
                    onDismiss()
                },
            )
        }
        SheetItem(
            Icons.Filled.Info,
            stringResource(R.string.sheet_details),
            compact,
            onClick = { state.value = SheetPage.DETAILS },
        )
    }

    @Composable
    private fun StreamList(
            repo: Repo,
            channel: Channel,
            onSelect: (Stream?) -> Unit,
        ) {
        // A dead stream is reported as dead even if it is also skipped. A stream that is neither
        // is ok.
        channel.streams.forEachIndexed { i, st ->
            val status =
                when { repo.dead.isDead(st.id) -> R.string.stream_dead

                else ->

                    if (repo.skips.isSkipped(st.id)) {
                        R.string.stream_skipped
                    } else {
                        R.string.stream_ok
                    }
                }

            val summary =
                buildString {
                    // Row numbers start at 1, so the first stream shows as row 1.
                    append("${stringResource(R.string.stream_row, i + 1)} · ${stringResource(status)}")
                }
            SheetItem(na.StringResources.playIcon(), summary, compact, onClick = { onSelect(st) })
        }
    }
}
