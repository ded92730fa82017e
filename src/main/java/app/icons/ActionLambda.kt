/*
 * Bundles small UI callbacks into one class: each instance holds three captured values and a mode,
 * and invoke casts the values to the types that mode needs before acting. A mode whose values have
 * other types fails at its first cast. Every mode returns Unit except mode 1, which returns
 * FilterParams built from the three current strings.
 */
package app.icons

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import app.cartv.tv.data.Channel
import app.cartv.tv.data.FilterParams
import app.cartv.tv.data.Repo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Zero-argument UI action over three captured values; [mode] selects which action runs. */
class ActionLambda(val first: Any?, val second: Any?, val third: Any?, val mode: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (mode) {
            0 -> { first as HapticFeedback; second as (Channel) -> Any?; third as Channel
                first.performHapticFeedback(HapticFeedbackType.LongPress); second(third); return Unit }
            1 -> { first as MutableState<String>; second as MutableState<String>; third as State<String>
                return FilterParams(first.value, second.value, third.value) }
            2 -> { first as Player; second as MutableLongState; third as MutableState<Boolean>
                first.seekTo(second.longValue)
                setFlag(third, false); return Unit }
            3 -> { first as String; second as MutableState<Any?>; third as MutableState<String>
                second.value = null
                third.value = when (first) { "C" -> ""
                    "\u232B" -> third.value.dropLast(1)
                    else -> if (third.value.length < 6) third.value + first else third.value }
                return Unit }
            4 -> { first as CoroutineScope; second as Repo; third as MutableState<Boolean>
                first.launch(block = RepoStateTask(second, third, null, 1)); return Unit }
            5 -> { first as Context; second as String; third as MutableState<Boolean>
                // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a non-activity context.
                // If no activity handles the intent or a security refusal occurs, the third state
                // is set to true instead of the exception escaping.
                try { first.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(second)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                catch (e: ActivityNotFoundException) { third.value = true }
                catch (e: SecurityException) { third.value = true }; return Unit }
            6 -> { first as SoftwareKeyboardController?; second as FocusManager; third as MoviesViewModel
                first?.hide()
                second.clearFocus()
                third.startSearch(third.searchText.value); return Unit }
            7 -> { first as MoviesViewModel; second as ActivityResultLauncher<String>; third as Context
                when (first.getVoiceState()) {
                    // While listening, a tap asks the recorder to stop. While idle, it starts
                    // voice input if microphone permission is held and otherwise requests it
                    // through the launcher. While thinking, it does nothing.
                    VoiceState.LISTENING -> first.recorder?.stopRequested = true
                    VoiceState.IDLE -> if (ContextCompat.checkSelfPermission(third, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) first.startVoice() else second.launch(Manifest.permission.RECORD_AUDIO)
                    VoiceState.THINKING -> Unit
                }
                return Unit }
            8 -> { first as MutableState<Boolean>; second as MoviesViewModel; third as String
                // The picker closes in every case. Only a different track is stored, in both the
                // model and the preferences. After that, a non-blank query whose screen is not
                // empty is rerun the same way it was first made, typed or voice.
                first.value = false
                if (third != second.getAudio()) {
                    second.audioTrack = third
                    second.repo.prefs.audio = third
                    if (second.query.isNotBlank() && second.uiState.value != EmptyState) {
                        if (second.fromSearch) second.startSearch(second.query)
                        else second.startVoiceSearch(second.query)
                    }
                }
                return Unit }
            9 -> { first as Repo; second as MutableState<String>; third as MutableIntState
                first.toggleFavorite(second.value)
                // The counter is bumped after the toggle, for example from 3 to 4, so observers of
                // the int state see a new value.
                setIntState(third.intValue + 1, third); return Unit }
            10 -> { first as MutableState<Boolean>; second as MutableState<Boolean>; third as MutableState<String>
                // Only one state changes per call, in priority order: the first open flag closes,
                // otherwise the second closes, otherwise the text is cleared.
                when { first.value -> first.value = false; second.value -> second.value = false; else -> third.value = "" }
                return Unit }
            else -> { first as () -> Any?; second as Repo; third as Context
                first()
                second.updater.userAction(third); return Unit }
        }
    }
}
