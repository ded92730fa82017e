package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Report about a station's stream; [kind] defaults to "dead". */
@Serializable
data class RadioReport(
    @SerialName("station_id") val stationId: String,
    @SerialName("stream_url") val streamUrl: String,
    val kind: String = "dead",
)
