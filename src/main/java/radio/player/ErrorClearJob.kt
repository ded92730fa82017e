package radio.player

import kotlinx.coroutines.delay

class ErrorClearJob(private val radio: RadioPlayer) {
    suspend fun run() {
        // Let a shown playback error stay on screen briefly, then clear it.
        if (radio.errorMessage.value != null) {
            // A message set during the 3.5 s wait is cleared as well.
            delay(3500L)
            radio.errorMessage.value = null
        }
    }
}
