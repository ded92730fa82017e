package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * eps defaults to empty, so serialized input may omit it.
 */
@Serializable
data class Season(
    val n: Int,
    val eps: List<Episode> = emptyList(),
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun episodeListSerializer() = ListSerializer(Episode.serializer())
    }
}
