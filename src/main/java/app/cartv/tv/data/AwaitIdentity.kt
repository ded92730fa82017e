package app.cartv.tv.data

/**
 * Suspends until identity.k() completes, then returns its value unchanged.
 */
internal suspend fun Repo.awaitIdentity() = identity.k()
