package app.cartv.tv.data

/** Pure stall-detection state machine. */
class StallDetector(private val thresholdMs: Long = 1500L) {
    /**
     * -1 makes the first active tick register movement at any position.
     */
    private var lastPos = -1L
    private var lastMoveAt = 0L

    fun reset() {
        lastPos = -1L
        lastMoveAt = 0L
    }

    /**
     * One watchdog tick. Returns true when playback counts as stalled. When not [active]
     * the baseline is refreshed instead of counting a stall. [forced] skips the elapsed check.
     */
    fun tick(now: Long, posMs: Long, active: Boolean, forced: Boolean): Boolean {
        if (!active) {
            lastPos = posMs; lastMoveAt = now; return false
        }
        if (posMs != lastPos) {
            lastPos = posMs; lastMoveAt = now
        }
        // A position unchanged for thresholdMs (1500 ms by default) counts as stalled; forced
        // reports a stall at once.
        return forced || now - lastMoveAt >= thresholdMs
    }
}
