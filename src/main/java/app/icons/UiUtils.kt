/*
 * Shared Compose helpers for a TV app: a station logo with a one-letter fallback, a trial-licence
 * banner, duration and genre text, progress and status text for a job response, and modifier
 * wrappers. StationLogo keeps a per-station failure flag, so a failed image load switches it to
 * the letter until a different station id is shown. Both JobResp extensions use encoded minutes
 * against total minutes when both are positive, and fall back to the percentage field otherwise.
 * The wrappers at the end re-expose composables under fixed JVM names and only forward their
 * arguments.
 */
package app.icons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable as foundationCombinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.data.JobResp
import app.cartv.tv.data.LicState
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Station
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.util.Locale

@Composable
fun StationLogo(s: Station, sizePx: Int, modifier: Modifier, textSizeSp: Int) {
    // Keyed by the station id, so the flag resets for a new station; onError sets it, and the next
    // recomposition takes the text branch.
    var failed by remember(s.id) { mutableStateOf(false) }
    val logo = s.logo
    // Without a usable logo, show the first letter of the station name instead.
    if (logo.isNullOrBlank() || failed) {
        Box(modifier, contentAlignment = Alignment.Center) {
            // A name that is blank after trimming gives an empty label, since take(1) of an empty
            // string is empty.
            Text(
                s.name.trim().take(1).uppercase(Locale.ROOT),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = textSizeSp.sp,
            )
        }
        return
    }
    val context = LocalContext.current
    AsyncImage(
        model = remember(logo, sizePx) {
            ImageRequest.Builder(context)
                .data(logo)
                .crossfade(false)
                .size(sizePx, sizePx)
                .build()
        },
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = modifier,
        onError = { failed = true },
    )
}

@Composable
fun LicenceTrialBanner(repo: Repo, onTap: () -> Unit, modifier: Modifier = Modifier) {
    val licence by repo.licence.collectAsState()
    val left = licence.daysLeft
    // Shown only for a non-expired "trial" plan with a known daysLeft of at most 3; for example, 4
    // hides it, while 0 or a negative value shows the "ends today" text.
    if (licence.state == LicState.Expired || licence.plan != "trial" || left == null || left > 3) return
    androidx.compose.material3.OutlinedButton(
        onClick = onTap, modifier = modifier.padding(12.dp),
    ) {
        Text(
            if (left <= 0) stringResource(app.cartv.tv.R.string.licence_trial_ends_today)
            else stringResource(app.cartv.tv.R.string.licence_trial_days_left, left),
        )
    }
}

fun formatDuration(ms: Long): String {
    // Negative input clamps to zero and leftover milliseconds are dropped; 3,725,000 ms gives 3725
    // s and "1:02:05", 125,000 ms gives "2:05", and under an hour minutes are not wrapped, so 3599
    // s gives "59:59".
    val s = (ms / 1000).coerceAtLeast(0)
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, (s / 60) % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
}

/**
 * composed builds the clip modifier per element at composition time rather than once when the
 * chain is created.
 */
fun Modifier.clipToShape(shape: Shape): Modifier = this.composed { Modifier.clip(shape) }

@Composable
fun genreLabel(id: String): String = stringResource(
    when (id) {
        "movies" -> app.cartv.tv.R.string.gn_movies
        "series" -> app.cartv.tv.R.string.gn_series
        "news" -> app.cartv.tv.R.string.gn_news
        "music" -> app.cartv.tv.R.string.gn_music
        "sports" -> app.cartv.tv.R.string.gn_sports
        "fun" -> app.cartv.tv.R.string.gn_fun
        "docs" -> app.cartv.tv.R.string.gn_docs
        "kids" -> app.cartv.tv.R.string.gn_kids
        else -> app.cartv.tv.R.string.gn_general
    }
)

fun JobResp?.downloadProgress(): Float {
    // A missing response counts as no progress.
    if (this == null) return 0f
    val full = durationMin ?: 0.0
    // With encodedMin 30 and durationMin 120 this gives 0.25; otherwise pct is used, so pct 150
    // clamps to 1 and a missing pct gives 0.
    if (full > 0 && (encodedMin ?: 0.0) > 0) {
        return ((encodedMin ?: 0.0) / full).toFloat().coerceIn(0f, 1f)
    }
    return ((pct ?: 0.0) / 100.0).toFloat().coerceIn(0f, 1f)
}

@Composable
fun JobResp?.statusText(): String {
    if (this == null) return stringResource(app.cartv.tv.R.string.loading_dots)
    return when (state) {
        // Any state not matched below, not only "error", falls to the error text with an empty
        // detail when error is null.
        null, "" -> stringResource(app.cartv.tv.R.string.loading_dots)
        "queued" -> stringResource(app.cartv.tv.R.string.movies_queue, queuePos ?: 0)
        "preparing" -> {
            // Same test as downloadProgress; "%.0f" rounds to whole minutes in the default locale,
            // so 29.6 becomes "30".
            if ((encodedMin ?: 0.0) > 0 && (durationMin ?: 0.0) > 0) {
                stringResource(
                    app.cartv.tv.R.string.movies_ready_min,
                    String.format("%.0f", encodedMin),
                    String.format("%.0f", durationMin),
                )
            } else {
                // toInt truncates, so a pct of 42.9 shows as 42.
                stringResource(app.cartv.tv.R.string.movies_downloading, (pct ?: 0.0).toInt())
            }
        }
        "ready" -> stringResource(app.cartv.tv.R.string.movies_ready)
        else -> stringResource(app.cartv.tv.R.string.movies_error, error ?: "")
    }
}

/**
 * The aliased import lets this same-named extension call the foundation version instead of calling
 * itself.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.combinedClickable(
    onClick: () -> Unit, onLongClick: () -> Unit,
): Modifier = this.composed { Modifier.foundationCombinedClickable(onClick = onClick, onLongClick = onLongClick) }

// The names the Java UI files call on UiUtilsKt (this file's class): IconToggle = SheetItem, ChannelLabel (RadioScreenParts.kt) and
// StallMessage (ScreenWidgets.kt). Kotlin names differ where the same Kotlin signature exists.
@Composable
@JvmName("IconToggle")
fun IconToggle(
    icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, compact: Boolean,
    color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified, onClick: () -> Unit,
) = SheetItem(icon, label, compact, color, onClick)

/**
 * Forwards every argument unchanged to ChannelLabel, including the default color.
 */
@Composable
@JvmName("ChannelLabel")
fun JavaChannelLabel(
    icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, size: Int, modifier: Modifier = Modifier,
    color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0x33FFFFFF), onClick: () -> Unit,
) = ChannelLabel(icon, label, size, modifier, color, onClick)

/**
 * Not marked composable; the Composer and changed flag are passed through to StallMessage as
 * ordinary arguments.
 */
@JvmName("StallMessage")
fun JavaStallMessage(offline: Boolean, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
    StallMessage(offline, modifier, composer, changed)

/** The radio's full-screen controls (RadioPlayerControls.kt's PlayerControls), which ScreenContent re-calls. */
@Composable
@JvmName("RadioPlayerControls")
fun JavaRadioPlayerControls(player: radio.player.RadioPlayer, favorite: Boolean, onFav: () -> Unit, onBack: () -> Unit) =
    PlayerControls(player, favorite, onFav, onBack)
