package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * eps defaults to empty, so serialized input may omit it.
 */
@Serializable
data class Season(
    val n: Int,
    val eps: List<Episode> = emptyList(),
)
