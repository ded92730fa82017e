/*
 * Suspends until cache.load() finishes, returning its result unchanged.
 */
package app.cartv.tv.data

internal suspend fun Repo.loadCache() = cache.load()
