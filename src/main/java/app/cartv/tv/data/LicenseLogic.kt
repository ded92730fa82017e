package app.cartv.tv.data

object LicenseLogic {
    const val GRACE_DAYS = 14
    const val DAY = 86400L

    /**
     * Rounds up to whole days and is never below zero: 90000 s left gives 2.
     */
    private fun daysLeft(expSec: Long, nowSec: Long): Int =
        (((expSec - nowSec) + (DAY - 1)) / DAY).toInt().coerceAtLeast(0)

    fun evaluate(
        data: LicenseData?,        // verified+matched, or null
        nowSec: Long,
        installedAtSec: Long,      // 0 if unknown
        clockSuspicious: Boolean = false, // forces Expired
        ignoreIssuedAt: Boolean = false,
        checkedAtSec: Long = nowSec,     // time the grace window is measured against
    ): LicStatus = when {
        clockSuspicious -> LicStatus(LicState.Expired)
        // A token whose iat is more than one day ahead of now is ignored unless ignoreIssuedAt is
        // set.
        data != null && (ignoreIssuedAt || nowSec >= data.iat - DAY) -> {
            val exp = data.exp // null = lifetime
            if (exp != null && nowSec >= exp) LicStatus(LicState.Expired, plan = data.p, expSec = exp)
            else LicStatus(LicState.Valid, data.p, exp, exp?.let { daysLeft(it, nowSec) }, data.m, false)
        }
        data == null && installedAtSec > 0 && (ignoreIssuedAt || checkedAtSec >= installedAtSec - DAY) -> {
            // Grace runs GRACE_DAYS from install and is judged against checkedAtSec rather than
            // nowSec.
            val graceEnd = installedAtSec + GRACE_DAYS * DAY
            if (checkedAtSec >= graceEnd) LicStatus(LicState.Expired, expSec = graceEnd)
            else LicStatus(LicState.Grace, "trial", graceEnd, daysLeft(graceEnd, checkedAtSec), false, true)
        }
        else -> LicStatus(LicState.Expired) // no token and no grace anchor, or issued/installed too far in the future
    }
}
