/*
 * Waits, then switches the enabled flag off.
 */
package app.icons

import androidx.compose.runtime.MutableState

internal suspend fun ResetDelayAction(
  variant: Int,
  enabled: MutableState<Boolean>,
  suppressed: MutableState<Boolean>,
) {
  // Returns at once if already off or suppressed.
  if (!enabled.value || suppressed.value) return
  // Variant 0 waits 5000 ms; any other value waits 4500 ms.
  val delayMs = if (variant == 0) 5_000L else 4_500L
  kotlinx.coroutines.delay(delayMs)
  enabled.value = false
}
