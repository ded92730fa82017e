package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Auth response. Every field is optional and nullable so a response that
// omits any of them still decodes.
@Serializable
data class AuthResp(
    val token: String? = null,
    val name: String? = null,
    val movies: Boolean? = null,
    val lic: String? = null,
    val now: Long? = null,
    val error: String? = null,
    @SerialName("list_version") val listVersion: Long? = null,
    val disabled: Boolean? = null,
)
