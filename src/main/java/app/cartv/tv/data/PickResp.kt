package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is optional: absent job_id gives null, absent seasons an empty list.
 */
@Serializable
data class PickResp(
    @SerialName("job_id") val jobId: String? = null,
    val seasons: List<Season> = emptyList(),
)
