package app.cartv.tv.data

import kotlinx.serialization.Serializable

/** Stream de radio: URL, formato y, opcionalmente, [ua] y [ref]. */
@Serializable data class RadioStream(
    val url: String,
    val fmt: String = "unknown",
    val ua: String? = null,
    val ref: String? = null,
)
