package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only job_id is required; a payload missing it fails to decode.
 */
@Serializable
data class NowStream(
    @SerialName("job_id") val jobId: String,
    val title: String = "",
    val preparing: List<Int>? = null,
)
