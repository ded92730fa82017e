/*
 * Waits thirty minutes, then refreshes everything every thirty minutes forever.
 */
package app.cartv.tv.data

import kotlinx.coroutines.delay

internal suspend fun Repo.refreshForever() {
    delay(30 * 60_000L)
    while (true) { refreshAll(); delay(30 * 60_000L) }
}
