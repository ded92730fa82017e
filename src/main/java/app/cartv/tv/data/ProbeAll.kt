/*
 * Probes every planned stream concurrently on the IO dispatcher, all sharing one semaphore, abort
 * flag and run counter, then waits for every probe.
 */
package app.cartv.tv.data

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

internal suspend fun Repo.probeAll(plan: List<Stream>, gate: Semaphore, aborted: Ref.BooleanRef, ran: Ref.IntRef) = coroutineScope {
    plan.map { s -> async(Dispatchers.IO) { probeStream(s, gate, aborted, ran) } }.awaitAll()
}
