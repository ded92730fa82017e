/*
 * Drives voice search from the mic button on the movies screen. speak hands Robolectric's shadow
 * AudioRecord a source that plays back given samples and then zeros, and synthesise makes those
 * samples by piping espeak-ng into sox. The test runs in Russian: it records real synthesised
 * speech and expects the recognised text in the search field with its results shown. It then
 * records pure silence and expects the no-speech message. Each source has to be set before the
 * button is pressed, so that the recording reads from it.
 */
package app.cartv.tv.movies

import android.Manifest
import android.content.pm.PackageManager
import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.cartv.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

class MoviesVoiceTest : MoviesScreenBase() {

    /** The mic hears samples, then silence (16 kHz mono). */
    private fun speak(samples: ShortArray) {
        // The read position lives outside the callback, so each read continues where the last one
        // stopped instead of starting over.
        var at = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, off: Int, n: Int, blocking: Boolean): Int {
                // Past the end, every slot gets zero, and this endless silence is what lets the
                // recording stop.
                for (i in off until off + n) a[i] = if (at < samples.size) samples[at++] else 0
                return n
            }
        })
    }

    /** Speech made by espeak-ng, as 16 kHz 16-bit mono samples (sox). */
    private fun synthesise(text: String): ShortArray {
        val p = ProcessBuilder("sh", "-c", "espeak-ng -v en-us -s 130 --stdout '$text' | sox -t wav - -t raw -r 16000 -c 1 -b 16 -e signed-integer -L -")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        val bytes = p.inputStream.readBytes().also { p.waitFor() }
        // Every sample is two little-endian bytes, the order sox writes with -L, so an odd
        // trailing byte is dropped.
        return ShortArray(bytes.size / 2).also { ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }
    }

    /** In Russian: the mic records until silence, the stand-in recognises the WAV and its text is searched; silence is no speech. */
    @Test fun voiceSearchRecordsUploadsAndSearches() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        speak(synthesise("northern lights"))
        unlockedMovies("ru")
        assertTrue(activity.getString(R.string.howto_1) in texts())
        click("\uD83C\uDFA4")
        waitFor("Northern Lights (2019) 1080p")
        assertEquals("northern lights", fieldText())
        // An empty array means the very first read is already silence.
        speak(ShortArray(0))
        click("\uD83C\uDFA4")
        waitFor(activity.getString(R.string.mic_nospeech))
        ShadowAudioRecord.clearSource()
    }
}
