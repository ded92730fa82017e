package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * No default, so sessions must be present; an empty list decodes.
 */
@Serializable data class WatchBatch(val sessions: List<WatchRecord>)
