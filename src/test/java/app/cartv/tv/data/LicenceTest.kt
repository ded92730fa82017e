package app.cartv.tv.data

import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.CarTvApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()

    @Test fun trialRunsFourteenDaysFromFirstStart() {
        val repo = Repo(app)
        repo.recomputeLicence()
        assertEquals(LicState.Grace, repo.licence.value.state)
        assertEquals(14, repo.licence.value.daysLeft)
        repo.prefs.graceStart = System.currentTimeMillis() / 1000 - 15 * 86400L
        repo.recomputeLicence()
        assertEquals(LicState.Expired, repo.licence.value.state)
    }
}
