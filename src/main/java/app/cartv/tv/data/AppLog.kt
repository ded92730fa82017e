package app.cartv.tv.data

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Client-side event ring buffer. Kept small and persisted to a file so it
// survives process death.
object AppLog {
    const val MAX_LINES = 200
    const val MAX_BYTES = 100 * 1024
    private val lines = ArrayDeque<String>()
    private var file: File? = null
    private val fmt = SimpleDateFormat("MM-dd HH:mm:ss", Locale.US)

    @Synchronized
    fun init(f: File) {
        file = f
        lines.clear()
        try {
            if (f.exists()) f.readLines().takeLast(MAX_LINES).forEach { lines.addLast(it) }
        } catch (_: Exception) {}
    }

    // Test-only: append a raw line and apply the size limits.
    @Synchronized
    fun addForTest(line: String) {
        lines.addLast(line)
        trim()
    }

    // Test-only: reset the singleton state between cases.
    @Synchronized
    fun resetForTest() { lines.clear(); file = null }

    @Synchronized
    fun i(tag: String, msg: String) {
        val ts = fmt.format(Date())
        // Newlines become spaces so each event stays one line when init reads the file back.
        val line = "$ts $tag: ${msg.replace('\n', ' ').take(300)}"
        lines.addLast(line)
        trim()
        try { Log.i("CarTV", "$tag: $msg") } catch (_: Throwable) {}
        // Rewrites the whole file from the trimmed buffer, so the file never holds more than the
        // buffer.
        try { file?.writeText(lines.joinToString("\n")) } catch (_: Exception) {}
    }

    @Synchronized
    fun snapshot(): List<String> = lines.toList()

    private fun trim() {
        while (lines.size > MAX_LINES) lines.removeFirst()
        // Each line costs its length plus one for the newline: 200 lines of 512 chars total
        // 102,600 > 102,400, so one is dropped.
        var bytes = lines.sumOf { it.length + 1 }
        while (bytes > MAX_BYTES && lines.isNotEmpty()) bytes -= lines.removeFirst().length + 1
    }
}
