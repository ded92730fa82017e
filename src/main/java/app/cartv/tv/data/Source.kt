/*
 * Serializable value holding a URL and an optional group.
 */
package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Group defaults to null, so encoded input without it still decodes.
 */
@Serializable
data class Source(
    val url: String,
    val group: String? = null,
)
