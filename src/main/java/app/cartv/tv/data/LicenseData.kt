package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Signed token claims; the short property names are the JSON keys.
 */
@Serializable
data class LicenseData(
    val d: String,                 // device id
    val p: String = "trial",       // plan
    val exp: Long? = null,         // unix sec; null = lifetime
    val m: Boolean = false,        // movies enabled
    val iat: Long = 0L,            // issued at, unix sec
)
