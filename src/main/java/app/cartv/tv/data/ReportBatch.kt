package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Serializes as one object holding the list under "reports".
 */
@Serializable
data class ReportBatch(val reports: List<Report>)
