package app.cartv.tv.data

/** Regra pura de resume. Casa por `jobId` E `jobKey`; se `virtualKey` vier,
 * ela tambem casa com o `jobKey`. Entrada a menos de 60s do fim (com
 * duracao conhecida) → retomar do zero. */
object Resume {
    fun at(recents: List<Recent>, jobId: String, virtualKey: String?): Double {
        val r = recents.firstOrNull { it.jobId == jobId || it.jobKey == jobId || (virtualKey != null && it.jobKey == virtualKey) }
            ?: return 0.0
        // Duration 0 never resets; e.g. duration 3000, seconds 2950 restarts from 0.
        if (r.duration > 0 && r.seconds >= r.duration - 60) return 0.0
        return r.seconds
    }
}
