/*
 * Holds one license evaluation result: state, plan, expiry, days left and movie access.
 */
package app.cartv.tv.data

data class LicStatus(
    val state: LicState,
    val plan: String = "trial",
    val expSec: Long? = null,
    val daysLeft: Int? = null,
    val movies: Boolean = false,
    val unverified: Boolean = false,
)
