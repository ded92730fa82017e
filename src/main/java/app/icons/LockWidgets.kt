package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.Api
import app.cartv.tv.data.Repo
import kotlinx.coroutines.launch
import shim.composeWith
import shim.isDefault

/**
 * The lock screen's widgets (RadioScreenComponents.LockScreen calls them with an explicit composer): the
 * code entry and the row under it.
 */
object LockWidgets {
    /**
     * [CodeEntry] with an explicit composer and changed/default flags; default mask bit 2 is the
     * modifier, by default a vertical scroll (the entry with its keypad is taller than a TV screen's
     * space for it).
     */
    @JvmStatic
    fun CodeEntry(
        repo: Repo, labelRes: Int, modifier: Modifier?, showPrompt: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        CodeEntry(repo, labelRes, if (defaults.isDefault(2)) Modifier.verticalScroll(rememberScrollState()) else modifier!!, showPrompt)
    }

    /** [RefreshRow] with an explicit composer and changed/default flags; default mask bit 1 is the modifier. */
    @JvmStatic
    fun RefreshRow(repo: Repo, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        RefreshRow(repo, if (defaults.isDefault(1)) Modifier else modifier!!)
    }
}

/**
 * Six-digit code entry (CodeEntryScreen) with the device id and the QR code of the activation
 * link; the code is submitted through repo.activate.
 */
@Composable
fun CodeEntry(repo: Repo, labelRes: Int, modifier: Modifier = Modifier, showPrompt: Boolean) {
    val scope = rememberCoroutineScope()
    val deviceId = remember { mutableStateOf(repo.deviceShort.value) }
    val busy = remember { mutableStateOf(repo.busy.value) }
    val code = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(repo) {
        launch { repo.deviceShort.collect { deviceId.value = it } }
        ActionLambda(this, repo, busy, 4)() // RepoStateTask: busy mirrors repo.busy
    }
    val screen = remember(labelRes, showPrompt, repo, deviceId.value) {
        CodeEntryScreen(labelRes, showPrompt, scope, repo, activationLink(deviceId.value), deviceId, code, error, busy)
    }
    screen(modifier)
}

/** The activation page for this device, which the QR code carries. */
fun activationLink(deviceShort: String): String = "${Api.BASE}/activate?device=$deviceShort"

/** The submit button's label (the code entry's Activate). */
@Composable
fun ActivateLabel() {
    Text(stringResource(R.string.activate), fontSize = 22.sp)
}

/** Asks the server again (status and licence), for a code activated elsewhere. */
@Composable
fun RefreshRow(repo: Repo, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.CenterHorizontally)) {
        OutlinedButton(onClick = { repo.refreshNow() }) { Text(stringResource(R.string.refresh)) }
    }
}
