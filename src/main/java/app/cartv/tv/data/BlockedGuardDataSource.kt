package app.cartv.tv.data

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec

// Wraps a DataSource and checks the final URI after open(): if it is a blocked
// path, the callback receives the URL, the upstream source is closed and a
// BlockedRedirectException is thrown.
class BlockedGuardDataSource(
    private val up: DataSource,
    private val onBlocked: (String) -> Unit,
) : DataSource by up {
    override fun open(dataSpec: DataSpec): Long {
        val n = up.open(dataSpec)
        // Read after open so the check sees the URI reached after any redirect, not the one in
        // dataSpec.
        val u = up.uri?.toString()
        if (BlockedUrl.isBlocked(u)) {
            onBlocked(u!!)
            // The opened upstream is released before the exception leaves open().
            up.close()
            throw BlockedRedirectException(u)
        }
        return n
    }
}
