package app.cartv.tv.data

/** An unrequested update prompt comes back no sooner than [backoffMs] after the last one. */
class NagPolicy(private val backoffMs: Long) {
    fun canNag(lastNagAt: Long, now: Long = System.currentTimeMillis()): Boolean =
        lastNagAt <= 0L || now - lastNagAt >= backoffMs
}
