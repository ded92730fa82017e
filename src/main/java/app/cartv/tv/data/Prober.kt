package app.cartv.tv.data

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * HLS/DASH playability probe. A stream counts as working only after an
 * HTTP 200 + a genuine #EXTM3U head + (for HLS masters) dereferencing the
 * first variant one level deep. DASH manifests must contain an <MPD tag.
 *
 * 20s call/connect/read timeouts.
 */
class Prober(base: OkHttpClient) {

    private val client = base.newBuilder()
        .callTimeout(20, TimeUnit.SECONDS)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    /**
     * Monotonic clock. For example, 1_500_000_000 ns elapsed gives 1500 ms.
     */
    private fun elapsedMs(start: Long) = (System.nanoTime() - start) / 1_000_000

    /** A Request for [url] carrying [stream]'s user agent and referrer.
     *  Blank values fall back to [DEFAULT_UA] or are left out.
     *  Null when the URL is malformed. */
    private fun request(url: String, stream: Stream): Request? = try {
        Request.Builder()
            .url(url)
            .header("User-Agent", stream.ua?.takeIf { it.isNotBlank() } ?: DEFAULT_UA)
            .apply {
                stream.referrer?.takeIf { it.isNotBlank() }?.let { header("Referer", it) }
            }
            .build()
    } catch (_: IllegalArgumentException) {
        null
    }

    // I/O and runtime failures collapse into a ProbeResult instead of
    // propagating to the caller.
    fun probe(s: Stream): ProbeResult {
        val start = System.nanoTime()
        return try {
            probeUrl(s, start)
        } catch (_: InterruptedIOException) {
            ProbeResult(ok = false, failureClass = "timeout", latencyMs = elapsedMs(start))
        } catch (_: IOException) {
            ProbeResult(ok = false, failureClass = "network", latencyMs = elapsedMs(start))
        } catch (_: RuntimeException) {
            // Any RuntimeException is also reported as "network".
            ProbeResult(ok = false, failureClass = "network", latencyMs = elapsedMs(start))
        }
    }

    private fun probeUrl(s: Stream, start: Long): ProbeResult {
        val req = request(s.url, s)
            ?: return ProbeResult(ok = false, failureClass = "network", latencyMs = elapsedMs(start))

        // Matched case-insensitively as a substring, so "/a/B.M3U8?token=x" still probes as HLS.
        // HLS is tried before DASH.
        val lower = s.url.lowercase()
        client.newCall(req).execute().use { resp ->
            if (resp.code != 200)
                return ProbeResult(ok = false, failureClass = "http_${resp.code}", latencyMs = elapsedMs(start))

            if (".m3u8" in lower) {
                // peekBody reads at most 256 KiB without consuming the response. The trim strips a
                // leading byte-order mark and blank lines so they don't defeat the #EXTM3U check.
                val body = resp.peekBody(256L * 1024).string()
                    .trim('\uFEFF', ' ', '\n', '\r')
                if (!body.startsWith("#EXTM3U"))
                    return ProbeResult(ok = false, failureClass = "decode", latencyMs = elapsedMs(start))

                // Master playlist → try one level deep into the first variant.
                val variant = firstVariant(body)
                    ?: return ProbeResult(ok = true, failureClass = null, latencyMs = elapsedMs(start))

                // Resolves against the final request URL after redirects, so relative variant
                // paths point at the host that actually served the playlist. An unresolvable
                // variant counts as "decode".
                val vurl = resp.request.url.resolve(variant)
                    ?.let { request(it.toString(), s) }
                    ?: return ProbeResult(ok = false, failureClass = "decode", latencyMs = elapsedMs(start))
                // The variant gets its own call and therefore its own 20s call timeout.
                client.newCall(vurl).execute().use { vresp ->
                    if (vresp.code != 200)
                        return ProbeResult(ok = false, failureClass = "http_${vresp.code}", latencyMs = elapsedMs(start))
                    val vbody = vresp.peekBody(64L * 1024).string()
                        .trim('\uFEFF', ' ', '\n', '\r')
                    return if (vbody.startsWith("#EXTM3U"))
                        ProbeResult(ok = true, failureClass = null, latencyMs = elapsedMs(start))
                    else
                        ProbeResult(ok = false, failureClass = "decode", latencyMs = elapsedMs(start))
                }
            }

            if (".mpd" in lower) {
                val body = resp.peekBody(64L * 1024).string()
                // Case-sensitive and untrimmed: "<MPD" may appear anywhere in the first 64 KiB.
                return if ("<MPD" in body)
                    ProbeResult(ok = true, failureClass = null, latencyMs = elapsedMs(start))
                else
                    ProbeResult(ok = false, failureClass = "decode", latencyMs = elapsedMs(start))
            }

            // Anything else → reachability only.
            return ProbeResult(ok = true, failureClass = null, latencyMs = elapsedMs(start))
        }
    }

    companion object {
        const val DEFAULT_UA =
            "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/120.0 Safari/537.36"

        /** The first variant URI of a master playlist: the first
         *  non-blank, non-# line after an #EXT-X-STREAM-INF tag. */
        fun firstVariant(body: String): String? {
            val lines = body.lineSequence().iterator()
            var afterTag = false
            while (lines.hasNext()) {
                val line = lines.next().trim()
                // A media playlist has no such tag, so this returns null and the probe passes on
                // the head check alone.
                if (line.startsWith("#EXT-X-STREAM-INF")) { afterTag = true; continue }
                if (afterTag && line.isNotEmpty() && !line.startsWith("#")) return line
            }
            return null
        }
    }
}
