package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * No default, so sessions must be present; an empty list decodes.
 */
@Serializable data class WatchBatch(val sessions: List<WatchRecord>) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun sessionSerializer() = ListSerializer(WatchRecord.serializer())
    }
}
