package app.cartv.tv.movies

import android.Manifest
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

class MoviesVoiceTest : MoviesScreenBase() {

    /** J14: the mic records until silence, the WAV is uploaded and its text searched. */
    @Test fun j14_voiceSearchRecordsUploadsAndSearches() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // One second of speech, then silence.
        var reads = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, off: Int, n: Int, blocking: Boolean): Int {
                val loud = reads++ < 10
                for (i in off until off + n) a[i] = if (loud) (if (i % 2 == 0) 3000 else -3000).toShort() else 0
                return n
            }
        })
        unlockedMovies()
        click("\uD83C\uDFA4")
        // The stand-in recognises the WAV as the first release's title, which is then searched.
        waitFor("Northern Lights (2019) 1080p")
        assertEquals("Northern Lights", fieldText())
        ShadowAudioRecord.clearSource()
    }
}
