/*
 * Serializable holder for an optional error message, which defaults to null when missing.
 */
package app.cartv.tv.data

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResp(val error: String? = null)
