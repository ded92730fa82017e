/*
 * Serializable response with a `text` that defaults to empty and an optional `lang`.
 */
package app.cartv.tv.data

import kotlinx.serialization.Serializable

@Serializable data class VoiceResp(val text: String = "", val lang: String? = null)
