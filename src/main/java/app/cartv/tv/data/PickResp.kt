package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Every field is optional: absent job_id gives null, absent seasons an empty list.
 */
@Serializable
data class PickResp(
    @SerialName("job_id") val jobId: String? = null,
    val seasons: List<Season> = emptyList(),
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun seasonsSerializer() = ListSerializer(Season.serializer())
    }
}
