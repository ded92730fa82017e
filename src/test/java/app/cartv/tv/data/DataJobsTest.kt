/*
 * Runs Repo under Robolectric against the shared TestBackend, which listens on the port of
 * Api.BASE, and checks what each data job leaves behind. Most tests call refreshAll once to sign
 * in and fetch, act on the Repo, then call refreshAll again so queued reports and watch sessions
 * are flushed. Results are read from three places: Repo's flows and prefs, files under filesDir,
 * and the lists the backend records. The backend is shared by every test, so counts are taken as a
 * difference from a size noted before the act. The server-down test stops it and restarts it in a
 * finally block.
 */
package app.cartv.tv.data

import android.app.job.JobParameters
import android.app.job.JobScheduler
import androidx.test.core.app.ApplicationProvider
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import app.cartv.tv.CarTvApp
import app.cartv.tv.TestBackend
import backend.Backend
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner

/** The data layer's jobs, through Repo against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()
    /**
     * Started lazily on first use and kept for the JVM, so reports and watches from earlier tests
     * stay in its lists.
     */
    private val backend = TestBackend.backend
    private lateinit var repo: Repo

    @Before fun setUp() {
        // A new Repo per test over the same app context; probesThePlannedStreams uses app.repoLazy
        // instead, because that instance is the one whose probeStats and dead it checks.
        repo = Repo(app)
    }

    /** Hello, then the list with its ETag, cached on disk; the next refresh is a 304. */
    @Test fun signsInAndLoadsTheChannelList() = runBlocking {
        repo.refreshAll()
        assertNotNull(repo.prefs.token)
        val list = repo.list.value!!
        // The test backend serves eight channels.
        assertEquals(8, list.channels.size)
        assertTrue(File(app.filesDir, "channels.json").isFile)
        val etag = repo.prefs.etag!!
        repo.refreshAll()
        // Identity, not equality: the 304 must leave the very same ChannelList object in place,
        // not a re-parsed copy.
        assertTrue(repo.list.value === list)
        assertEquals(etag, repo.prefs.etag)
        assertTrue(repo.serverOk.value)
    }

    /** With the backend down, an empty list is rebuilt from its M3U source, unverified. */
    @Test fun fallsBackToTheM3uSourcesWhenTheServerIsDown() = runBlocking {
        // A second backend on a port of its own serves the playlist, while the shared one on the
        // Api.BASE port is stopped so refreshAll cannot reach the server.
        val m3u = Backend().start()
        backend.stop()
        try {
            // A list with a source but no channels; "Extra" from the Source becomes the group of
            // every rebuilt channel.
            repo.list.value = ChannelList(version = 7, sources = listOf(Source("${m3u.base}/m3u/extra.m3u", "Extra")))
            repo.refreshAll()
            val list = repo.list.value!!
            assertFalse(repo.serverOk.value)
            assertEquals(listOf("Planet Docs", "Cartoon Junior", "Travel Planet"), list.channels.map { it.name })
            assertEquals(listOf("docs", "kids", "docs"), list.channels.map { it.genre })
            assertTrue(list.channels.all { it.unverified && it.group == "Extra" })
            // The first playlist channel must come out with two streams.
            assertEquals(2, list.channels[0].streams.size)
            // No server list was fetched, so no ETag is stored.
            assertNull(repo.prefs.etag)
        } finally {
            m3u.stop()
            // Restarted so that tests run later still find the server.
            backend.start()
        }
    }

    /** A failed play is queued and flushed to POST /api/report. */
    @Test fun queuesAndSendsPlayReports() = runBlocking {
        repo.refreshAll()
        val s = repo.list.value!!.channels.first().streams.first()
        // Reports from earlier tests are still in the list, so only those after this size are
        // checked.
        val before = backend.reports.size
        repo.reportPlay(s, ok = false, error = "http_404", ms = 120)
        // The second refresh is what flushes the queued report; the queue must be empty
        // afterwards.
        repo.refreshAll()
        val sent = backend.reports.drop(before).map { it.toString() }
        assertTrue(sent.any { "\"stream_id\":\"${s.id}\"" in it && "\"kind\":\"play\"" in it })
        assertEquals(0, repo.queue.size())
    }

    /** The app's start enqueues the periodic "health" work; run as JobScheduler runs it, it probes, counts and reports the planned streams. */
    @Test fun probesThePlannedStreams() {
        // single() fails if the app start enqueued the "health" work zero times or more than once.
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("health").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(TimeUnit.HOURS.toMillis(6), info.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
        val repo = app.repoLazy.value
        runBlocking { repo.refreshAll() }
        // Favourite streams are planned first, so the probe covers this channel's streams.
        repo.prefs.favorites = setOf("am-lurer")
        val before = backend.reports.size
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        // The JobParameters carry the pending job's id and extras, which is how SystemJobService
        // finds the WorkManager work to run; single() requires exactly one pending job.
        val params = JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)
        Robolectric.setupService(SystemJobService::class.java).onStartJob(params)
        val until = System.currentTimeMillis() + 30_000
        // The work runs off the test thread, so the main looper is idled in 50 ms steps until two
        // new reports arrive or 30 s pass.
        while (backend.reports.size < before + 2 && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        assertEquals(2, repo.probeStats.lastHour())
        val sent = backend.reports.drop(before).map { it.toString() }
        assertTrue(sent.any { "am-lurer-old" in it && "\"ok\":false" in it && "\"kind\":\"probe\"" in it })
        assertTrue(sent.any { "am-lurer-a" in it && "\"ok\":true" in it })
        // A single probe failure is counted once against that stream.
        assertEquals(1L, repo.dead.failSnapshot()["am-lurer-old"])
        assertTrue(repo.prefs.lastHealth > 0)
    }

    /** A watch session is written as one JSON line to watch.jsonl and sent with the next flush. */
    @Test fun recordsAndSendsWatchSessions() = runBlocking {
        repo.refreshAll()
        val tracker = repo.newWatchTracker()
        tracker.start(repo.watchMeta("tv", "ru-kino", title = "Кино Дом", genre = "movies"))
        tracker.setPlaying(true)
        tracker.end("back")
        // One session gives exactly one line.
        val lines = File(app.filesDir, "watch.jsonl").readLines()
        assertEquals(1, lines.size)
        assertTrue("\"id\":\"ru-kino\"" in lines[0])
        repo.refreshAll()
        assertTrue(backend.watches.any { it.toString().contains("\"end\":\"back\"") && "ru-kino" in it.toString() })
        // After a successful flush the file is emptied, not deleted.
        assertEquals("", File(app.filesDir, "watch.jsonl").readText())
    }

    /** 402 locks the app; the kill switch wipes the list and its cache. */
    @Test fun licenceLockAndKillSwitch() = runBlocking {
        repo.refreshAll()
        repo.recomputeLicence()
        // With no licence token, a new install is in its trial.
        assertEquals(LicState.Grace, repo.licence.value.state)
        // An empty 402 body locks the app and turns movies off.
        repo.onLicenceRequired("{}")
        assertEquals(LicState.Expired, repo.licence.value.state)
        assertFalse(repo.movies.value)
        // The disabled flag is the kill switch: it clears the list and deletes channels.json.
        repo.onLicenceRequired("""{"disabled":true}""")
        assertTrue(repo.prefs.disabled)
        assertNull(repo.list.value)
        assertFalse(File(app.filesDir, "channels.json").exists())
    }
}
