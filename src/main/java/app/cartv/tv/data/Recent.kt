/*
 * Holds one recent item decoded from JSON, mapping snake_case keys to camelCase properties.
 */
package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only jobKey is required; other missing fields decode to null, empty text or 0.0.
 */
@Serializable data class Recent(
    @SerialName("job_key") val jobKey: String,
    @SerialName("job_id") val jobId: String? = null,
    val title: String = "",
    val seconds: Double = 0.0,
    val duration: Double = 0.0,
    @SerialName("updated_at") val updatedAt: String? = null
)
