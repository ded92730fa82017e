/*
 * Describes one stream URL with an optional user agent and referrer.
 */
package app.cartv.tv.data

import kotlinx.serialization.Serializable

@Serializable
data class Stream(
    val id: String,
    val url: String,
    val ua: String? = null,
    val referrer: String? = null,
)
