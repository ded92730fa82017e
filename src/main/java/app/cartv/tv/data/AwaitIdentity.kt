package app.cartv.tv.data

/**
 * Suspends until identity.await() completes, then returns its value unchanged.
 */
internal suspend fun Repo.awaitIdentity() = identity.await()
