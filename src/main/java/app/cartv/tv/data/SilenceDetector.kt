package app.cartv.tv.data

import kotlin.math.sqrt

/**
 * Silence-gated auto-stop for a recording.
 *
 * Feed successive 16-bit PCM chunks via [feed]; it returns true once recording
 * should stop, either because the input has gone quiet after some speech, because
 * nobody spoke within [noSpeechMs], or because the hard cap [maxMs] was reached.
 *
 * [threshold] is an RMS level on raw s16 PCM samples.
 */
class SilenceDetector(
    private val sampleRate: Int = 16_000,
    private val threshold: Double = 350.0,    // RMS on raw s16 PCM
    private val silenceMs: Int = 2_000,       // silence after speech → stop
    private val noSpeechMs: Int = 8_000,      // bail if nobody speaks at all within this
    private val maxMs: Int = 30_000,          // hard cap
    private val minMs: Int = 1_000,           // never stop before this much audio
) {
    var heardSpeech: Boolean = false
        private set

    private var quiet = 0L   // samples of continuous quiet since speech
    private var total = 0L   // total samples seen

    val totalMillis: Long get() = total * 1000 / sampleRate

    /** Feed a chunk of samples. Returns true when the recorder should stop. */
    fun feed(buf: ShortArray, count: Int = buf.size): Boolean {
        // An empty chunk changes no state and avoids dividing by zero in the RMS.
        if (count <= 0) return false
        var sum = 0.0
        for (i in 0 until count) {
            val s = buf[i].toDouble()
            sum += s * s
        }
        val rms = sqrt(sum / count)
        total += count
        // Loudness is judged per chunk, so any chunk at or above threshold resets the quiet run;
        // quiet also grows before speech, but it is only used after speech.
        if (rms >= threshold) { heardSpeech = true; quiet = 0 } else quiet += count

        // Integer milliseconds: at 16 kHz, 32,000 samples give 2,000 ms; partial milliseconds
        // truncate.
        val elapsed = total * 1000 / sampleRate
        val quietFor = quiet * 1000 / sampleRate

        // The cap is checked before minMs, so it still stops even if maxMs is below minMs.
        if (elapsed >= maxMs) return true
        // Below the minimum duration — keep recording regardless.
        if (elapsed < minMs) return false
        return when {
            heardSpeech -> quietFor >= silenceMs            // spoke, then quiet → done
            else -> elapsed >= noSpeechMs                   // nobody talked at all → bail
        }
    }
}
