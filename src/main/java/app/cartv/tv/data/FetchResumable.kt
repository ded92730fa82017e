package app.cartv.tv.data

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Download `url` to `part`, resuming from wherever a previous attempt left
 * off. Uses an HTTP Range request; a 200 (server ignored Range) truncates and
 * restarts. Reports overall % via `onPct` whenever it changes. Returns true
 * once the response body has been read to its end, false for any status
 * other than 200/206. Throws on network/IO errors.
 */
fun fetchResumable(
    http: OkHttpClient,
    url: String,
    token: String,
    part: File,
    total: Long,
    onPct: (Int) -> Unit,
): Boolean {
    var have = if (part.exists()) part.length() else 0L
    val req = Request.Builder().url(url).header("Authorization", "Bearer $token").apply {
        if (have > 0) header("Range", "bytes=$have-")
    }.build()
    http.newCall(req).execute().use { resp ->
        if (resp.code != 200 && resp.code != 206) {
            if (resp.code == 416) part.delete() // range not satisfiable → drop the partial file
            return false
        }
        // A 206 counts as a resume only if a Range was sent; otherwise writing starts over.
        val resuming = resp.code == 206 && have > 0
        if (!resuming) have = 0L
        // When total isn't positive, the denominator comes from have and the response; if that is
        // 0, progress stays 0.
        val grand = if (total > 0) total else have + (resp.body?.contentLength() ?: 0L)
        // Appends only when resuming; otherwise the file is truncated and rewritten from byte 0.
        FileOutputStream(part, resuming).use { out ->
            val src = resp.body!!.source().inputStream()
            val buf = ByteArray(64 * 1024)
            var done = have
            // Starting at -1 makes the first chunk report even at 0%.
            var last = -1
            while (true) {
                val n = src.read(buf)
                if (n < 0) break
                out.write(buf, 0, n)
                done += n
                // Long math before toInt: 5,242,880 of 10,485,760 bytes gives 50.
                val pct = if (grand > 0) (done * 100 / grand).toInt() else 0
                if (pct != last) {
                    onPct(pct)
                    last = pct
                }
            }
        }
        return true
    }
}
