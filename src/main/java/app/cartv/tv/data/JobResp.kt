package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing encodedMin counts as 0.0, so a preparing job needs it reported. Without a non-blank
 * hls and token, no state is playable.
 */
@Serializable
data class JobResp(
    val state: String = "",
    @SerialName("queue_pos") val queuePos: Int? = null,
    val pct: Double? = null,
    @SerialName("encoded_min") val encodedMin: Double? = null,
    @SerialName("duration_min") val durationMin: Double? = null,
    val title: String? = null,
    @SerialName("job_key") val jobKey: String? = null,
    val error: String? = null,
    val hls: String? = null,
    val token: String? = null,
) {
    /** Oynatmaya hazır mı? 'preparing' iken en az 1 dakika kodlanmış olmalı. */
    val canPlay: Boolean get() = !hls.isNullOrBlank() && !token.isNullOrBlank() &&
        (state == "ready" || (state == "preparing" && (encodedMin ?: 0.0) >= 1.0))
}

/** A job settled on the client (RefreshJobsCoroutine marks a vanished job "error" / "gone"). */
fun JobResp(status: String, error: String?): JobResp = JobResp(state = status, error = error)
