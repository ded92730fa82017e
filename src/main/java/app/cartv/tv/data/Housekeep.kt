package app.cartv.tv.data

import android.util.Log

/** Cleans up app files and cache, logging what was removed and the storage used. */
internal fun Repo.housekeep(): Int {
    val r = Housekeeping.run(app.filesDir, app.cacheDir)
    // Returns Log.i's result, the bytes written to the log, not the deletion count.
    return Log.i("CarTV", "housekeeping: deleted=${r.deleted} storage=${Housekeeping.human(r.totalBytes)}")
}
