/*
 * Probes one stream while holding a semaphore permit, then records the probe time, a report and
 * the stream's alive or failed status; it skips the probe and sets the abort flag if playback is
 * active.
 */
package app.cartv.tv.data

import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal suspend fun Repo.probeStream(s: Stream, gate: Semaphore, aborted: Ref.BooleanRef, ran: Ref.IntRef) {
    gate.withPermit {
        // Skip probing while playback is active
        if (playbackActive.value) { aborted.element = true; return@withPermit }
        // Stats, timestamp and report are recorded whether the probe succeeded or failed.
        val result = prober.probe(s)
        probeStats.add()
        lastProbeAt[s.id] = System.currentTimeMillis()
        // Timeouts are reported as soft failures
        val code = if (result.error == "timeout") "timeout_soft" else result.error
        queue.add(Report(s.id, s.url, result.ok, "probe", code, result.ms, Instant.now().toString()))
        if (result.ok) dead.markAlive(s.id) else dead.recordProbeFailure(s.id)
        // Probes run concurrently and share this counter, so each increment is serialized on this
        // Repo.
        synchronized(this) { ran.element++ }
    }
}
