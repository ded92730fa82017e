/*
 * Serializable record whose streamId maps to the JSON key stream_id; error defaults to null and ms
 * to zero.
 */
package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Report(
    @SerialName("stream_id") val streamId: String,
    val url: String,
    val ok: Boolean,
    val kind: String,
    val error: String? = null,
    val ms: Long = 0,
    val at: String,
)
