package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Serializes as one object holding the list under "reports".
 */
@Serializable
data class ReportBatch(val reports: List<Report>) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun reportListSerializer() = ListSerializer(Report.serializer())
    }
}
