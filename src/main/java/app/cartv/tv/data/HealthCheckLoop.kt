/*
 * Runs a health check after 20 seconds, then every 10 minutes.
 */
package app.cartv.tv.data

import kotlinx.coroutines.delay

internal suspend fun Repo.healthCheckLoop() {
    delay(20_000L)
    runHealthCheck()
    while (true) { delay(10 * 60_000L); runHealthCheck() }
}
