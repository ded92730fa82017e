/*
 * Draws a code entry screen with a label, an optional prompt and the device ID. Below these come
 * six digit boxes, an error line, a twelve-key keypad, a submit button and a QR code, all driven
 * by the MutableState fields passed in. Each key press hands the key and the code and error states
 * to ActionLambda. Submit clears the error, runs ActivationCoroutine in the given scope and
 * empties the code if an error was set. busyState is only read here, so its owner decides when
 * submit is locked.
 */
package app.icons

import app.cartv.tv.R
import app.cartv.tv.data.Repo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import c2.ActivationCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Six-digit code entry with an on-screen keypad; submitting calls repo.activate and shows an error on
 * failure.
 */
internal class CodeEntryScreen(
  private val labelRes: Int,
  private val showPrompt: Boolean,
  private val scope: CoroutineScope,
  private val repo: Repo,
  private val caption: String,
  private val deviceIdState: MutableState<String>,
  private val codeState: MutableState<String>,
  private val errorResState: MutableState<Int?>,
  private val busyState: MutableState<Boolean>,
) {
  /**
   * The states are read during composition, so a change to any of them recomposes the screen.
   */
  @Composable
  operator fun invoke(modifier: Modifier) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = stringResource(labelRes),
        color = MaterialTheme.colorScheme.onBackground,
        textAlign = TextAlign.Center
      )
      if (showPrompt) {
        Text(
          text = stringResource(R.string.enter_code),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.titleMedium
        )
      }
      val deviceId = deviceIdState.value
      // The device ID line is left out while the ID is empty.
      if (deviceId.isNotEmpty()) {
        Text(
          text = stringResource(R.string.device_id_label, deviceId),
          color = MaterialTheme.colorScheme.onSurfaceVariant
        )
      }
      // One box per code digit; the box of the next digit to enter is highlighted
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (index in 0 until 6) {
          // The highlighted box sits at the current code length. With "12" entered, box 2 is
          // highlighted; with all six digits entered no index reaches 6, so none is.
          val borderColor = if (index == codeState.value.length) {
            MaterialTheme.colorScheme.primary
          } else {
            MaterialTheme.colorScheme.surfaceVariant
          }
          Box(
            modifier = Modifier
              .size(52.dp, 68.dp)
              .clip(RoundedCornerShape(10.dp))
              .background(MaterialTheme.colorScheme.surfaceVariant)
              .border(2.dp, borderColor, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
          ) {
            Text(
              text = codeState.value.getOrNull(index)?.toString() ?: "",
              fontSize = 34.sp,
              fontWeight = FontWeight.Bold
            )
          }
        }
      }
      // The error line appears only while a string resource id is set.
      errorResState.value?.let { resId ->
        Text(
          text = stringResource(resId),
          color = MaterialTheme.colorScheme.error,
          textAlign = TextAlign.Center
        )
      }
      val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "⌫")
      // chunked(3) splits the twelve keys into four rows: 1 2 3, 4 5 6, 7 8 9 and C 0 ⌫.
      keys.chunked(3).forEach { row ->
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
          row.forEach { key ->
            Button(
              // The keypad's key is ActionLambda mode 3 (each press also clears a shown error).
              onClick = { ActionLambda(key, errorResState, codeState, 3)() },
              modifier = Modifier.size(84.dp, 58.dp),
              shape = RoundedCornerShape(10.dp)
            ) { Text(text = key) }
          }
        }
      }
      // Submit is enabled only with exactly six characters and while busyState is false.
      val canSubmit = codeState.value.length == 6 && !busyState.value
      Button(
        onClick = {
          scope.launch {
            // Clearing first means the check below sees only an error written during this attempt.
            errorResState.value = null
            (ActivationCoroutine(repo, codeState, errorResState, null, 3) as suspend CoroutineScope.() -> Unit)(this)
            // A failed attempt empties the code, so entry starts again from the first box.
            if (errorResState.value != null) codeState.value = ""
          }
        },
        modifier = Modifier.width(268.dp).height(60.dp),
        enabled = canSubmit
      ) {
        ActivateLabel()
      }
      // The caption is passed to QrBitmaps.QrCode at the same 268 dp width as the button.
      QrBitmaps.QrCode(caption, Modifier.width(268.dp))
    }
  }
}
