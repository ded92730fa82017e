/*
 * Runs Repo under Robolectric to check the trial and the 402 lock. recomputeLicence derives the
 * state from prefs such as graceStart, and onLicenceRequired applies a 402 body.
 */
package app.cartv.tv.data

import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.CarTvApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()

    @Test fun trialRunsFourteenDaysFromFirstStart() {
        val repo = Repo(app)
        repo.recomputeLicence()
        // With no licence, the trial gives 14 days.
        assertEquals(LicState.Grace, repo.licence.value.state)
        assertEquals(14, repo.licence.value.daysLeft)
        // graceStart is in seconds; 15 days back is past the 14-day trial.
        repo.prefs.graceStart = System.currentTimeMillis() / 1000 - 15 * 86400L
        repo.recomputeLicence()
        assertEquals(LicState.Expired, repo.licence.value.state)
        // A trial that starts more than a day ahead (the clock was set back) is no trial.
        repo.prefs.graceStart = System.currentTimeMillis() / 1000 + 2 * 86400L
        repo.recomputeLicence()
        assertEquals(LicState.Expired, repo.licence.value.state)
    }

    /** A 402 locks a running trial and its movies; its kill switch wipes the channel list. */
    @Test fun licenceRequiredLocksAndTheKillSwitchWipes() {
        val repo = Repo(app)
        // During the trial, the movies pref turns the movies flow on.
        repo.prefs.movies = true
        repo.recomputeLicence()
        assertTrue(repo.movies.value)
        repo.list.value = ChannelList(channels = listOf(Channel("a", "A")))
        repo.prefs.etag = "v1"
        // The disabled body sets forcedLock, turns movies off, clears the list and clears the
        // stored ETag.
        repo.onLicenceRequired("""{"disabled":true}""")
        assertEquals(LicState.Expired, repo.licence.value.state)
        assertTrue(repo.prefs.forcedLock)
        assertFalse(repo.movies.value)
        assertTrue(repo.prefs.disabled)
        assertNull(repo.list.value)
        assertNull(repo.prefs.etag)
    }
}
