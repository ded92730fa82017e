/*
 * Holds one episode as a serializable index, with tag and size left null when absent.
 */
package app.cartv.tv.data

import kotlinx.serialization.Serializable

@Serializable
data class Episode(val idx: Int, val tag: String? = null, val size: String? = null)
