package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Only job_id is required; a payload missing it fails to decode.
 */
@Serializable
data class NowStream(
    @SerialName("job_id") val jobId: String,
    val title: String = "",
    val preparing: List<Int>? = null,
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun preparingSerializer() = ListSerializer(Int.serializer())
    }
}
