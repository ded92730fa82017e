/*
 * Serializable device-details payload in which the device ID, ID source and app version use
 * snake_case JSON keys, while code, secret and shell have default values.
 */
package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HelloBody(
    val code: String? = null,
    @SerialName("device_id") val deviceId: String,
    @SerialName("id_source") val idSource: String,
    val model: String,
    val android: String,
    @SerialName("app_version") val appVersion: String,
    val secret: String = "",
    val shell: Int = 0,
)
