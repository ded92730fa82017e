/*
 * Plain JVM tests, without Robolectric, of the pure helpers that the data jobs call. They cover
 * M3U parsing and merging, probe planning, dead-stream tracking, the JSON-lines queue, licence
 * evaluation, watch timing and housekeeping. Each test builds its inputs by hand and asserts on
 * the returned values. Only the queue and housekeeping tests touch disk, and they do so in fresh
 * temp directories.
 */
package app.cartv.tv.data

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the data-layer jobs rest on. */
class DataRulesTest {
    private fun ch(id: String, vararg streams: String) = Channel(id, id, streams = streams.map { Stream(it, "http://h/$it.m3u8") })

    @Test fun m3uOptionsTitlesAndGrouping() {
        val text = """
            #EXTM3U
            #EXTINF:-1 tvg-id="a" group-title="News, UK" tvg-logo="http://l/a.png",BBC One (720p)
            #EXTVLCOPT:http-user-agent=UA1
            http://h/a1.m3u8|referrer=http://r/
            #EXTINF:-1,BBC One HD
            http://h/a2.m3u8
            stray text
            http://h/orphan.m3u8
            #EXTINF:-1 tvg-name="Named",
            http://h/n.m3u8
        """.trimIndent()
        // The orphan URL after stray text has no #EXTINF and yields no entry; the empty title
        // after the comma falls back to tvg-name, giving "Named".
        val entries = M3u.parse(text)
        assertEquals(listOf("BBC One (720p)", "BBC One HD", "Named"), entries.map { it.name })
        // The comma inside the quoted group-title does not split the title.
        assertEquals("News, UK", entries[0].group)
        assertEquals("UA1", entries[0].ua)
        // The |referrer= suffix is cut off the URL and kept as the referrer; the #EXTVLCOPT user
        // agent applies only to the entry it precedes.
        assertEquals("http://r/", entries[0].referrer)
        assertNull(entries[1].ua)
        val channels = M3u.toChannels(entries, null)
        // "BBC One (720p)" and "BBC One HD" must fold into one channel, so three entries give two
        // channels, with the streams kept in playlist order.
        assertEquals(2, channels.size)
        assertEquals(listOf("http://h/a1.m3u8", "http://h/a2.m3u8"), channels[0].streams.map { it.url })
    }

    @Test fun mergeKnownAddsStreamsButNoChannels() {
        val base = listOf(Channel("b", "BBC One", streams = listOf(Stream("1", "http://h/1"))))
        val extra = listOf(Channel("x", "BBC One HD", streams = listOf(Stream("2", "http://h/2"), Stream("1", "http://h/1"))),
            Channel("y", "Other", streams = listOf(Stream("3", "http://h/3"))))
        val merged = M3u.mergeKnown(base, extra)
        assertEquals(listOf("b"), merged.map { it.id })
        assertEquals(listOf("http://h/1", "http://h/2"), merged[0].streams.map { it.url })
        assertEquals(listOf("b", "y"), M3u.merge(base, extra).map { it.id })
    }

    @Test fun probePlanTakesFirstStreamsFirstAndHonoursTheCooldown() {
        val channels = listOf(ch("f", "f1", "f2"), ch("r", "r1"), ch("v", "v1", "v2")).associateBy { it.id }
        // Ten cooldowns past zero, so now - 1000 is still a valid past time.
        val now = 10 * ProbePlan.STREAM_COOLDOWN_MS
        // v1 was probed 1 s ago, inside the cooldown, so it is skipped; the first streams of f and
        // r come before the second streams, and f, listed twice, appears only once.
        val plan = ProbePlan.select(listOf("f"), listOf("r", "f"), listOf("v"), channels, mapOf("v1" to now - 1000), now)
        assertEquals(listOf("f1", "r1", "f2", "v2"), plan.map { it.id })
        assertEquals(2, ProbePlan.select(listOf("f"), listOf("r"), listOf("v"), channels, emptyMap(), now, max = 2).size)
        // A run 1 s ago, or a true third argument, blocks canRun; 0 with false allows it.
        assertFalse(ProbePlan.canRun(now, now - 1000, false))
        assertFalse(ProbePlan.canRun(now, 0, true))
        assertTrue(ProbePlan.canRun(now, 0, false))
    }

    @Test fun deadTrackerNeedsThreeFailuresAndOneSuccessClears() {
        val dead = DeadTracker(emptyMap(), emptyMap())
        val c = ch("c", "s1", "s2")
        // Play and probe failures count together: two plus one reach the three that mark s1 dead.
        repeat(2) { dead.recordPlayFailure("s1") }
        assertFalse(dead.isDead("s1"))
        dead.recordProbeFailure("s1")
        assertTrue(dead.isDead("s1"))
        assertEquals(listOf("s2"), dead.liveStreams(c).map { it.id })
        // A channel stays alive while any stream, here s2, does.
        assertFalse(dead.isChannelDead(c))
        // Rebuilt from both snapshots, the tracker keeps s1 dead; one markAlive clears it.
        val restored = DeadTracker(dead.snapshot(), dead.failSnapshot())
        assertTrue(restored.isDead("s1"))
        restored.markAlive("s1")
        assertFalse(restored.isDead("s1"))
        // A snapshot entry without failure counts does not make s1 dead, yet the entry is kept.
        assertTrue(DeadTracker(mapOf("s1" to 1L), emptyMap()).snapshot().isNotEmpty())
        assertFalse(DeadTracker(mapOf("s1" to 1L), emptyMap()).isDead("s1"))
    }

    @Test fun lineQueueKeepsOneRecordPerLineAndDropsTheOldest() {
        val file = File(Files.createTempDirectory("q").toFile(), "q.jsonl")
        val q = LineQueue(file, 2, Report.serializer())
        // Capacity 2, three adds: s1, the oldest, is dropped and the file holds two lines.
        for (i in 1..3) q.add(Report("s$i", "http://h/$i", true, "play", at = "t"))
        assertEquals(2, file.readLines().size)
        // The unparsable line is skipped on reload, so peek(5) still returns only s2 and s3.
        file.appendText("not json\n")
        val reloaded = LineQueue(file, 2, Report.serializer())
        assertEquals(listOf("s2", "s3"), reloaded.peek(5).map { it.streamId })
        // Removing the head also rewrites the file.
        reloaded.remove(1)
        assertEquals(1, file.readLines().size)
    }

    @Test fun licenceEvaluation() {
        // Times are in seconds; the third argument of evaluate is the trial's start.
        val now = 2_000_000_000L
        val day = LicenseLogic.DAY
        val lifetime = LicenseData("dev", "pro", exp = null, m = true, iat = now - day)
        // exp = null never expires, so Valid has no daysLeft.
        assertEquals(LicStatus(LicState.Valid, "pro", null, null, true, false), LicenseLogic.evaluate(lifetime, now, now))
        assertEquals(LicState.Expired, LicenseLogic.evaluate(lifetime.copy(exp = now), now, now).state)
        // now + day + 1 is just over one day away, and a partial day rounds up, giving 2.
        assertEquals(2, LicenseLogic.evaluate(lifetime.copy(exp = now + day + 1), now, now).daysLeft)
        // a token issued more than a day ahead locks, unless the clock is known to be off
        assertEquals(LicState.Expired, LicenseLogic.evaluate(lifetime.copy(iat = now + 2 * day), now, now).state)
        assertEquals(LicState.Valid, LicenseLogic.evaluate(lifetime.copy(iat = now + 2 * day), now, now, ignoreIssuedAt = true).state)
        assertEquals(LicState.Expired, LicenseLogic.evaluate(lifetime, now, now, clockSuspicious = true).state)
        assertEquals(LicState.Expired, LicenseLogic.evaluate(null, now, 0).state)
        // A trial started 13 days and 1 s ago has under one day left of its 14, reported as 1.
        assertEquals(1, LicenseLogic.evaluate(null, now, now - 13 * day - 1).daysLeft)
        // decode rejects this token and returns null rather than throwing.
        assertNull(LicenseCodec.decode("e30.AAAA"))
    }

    @Test fun watchTrackerCountsPlayingTimeAndSendsPartials() {
        val out = ArrayList<WatchRecord>()
        val t = WatchTracker { out += it }
        val meta = WatchMeta("tv", "c", null, "C", null, null, null, null, null)
        t.start(meta, now = 0)
        // Playing starts at 1 s, so watched time counts from there, not from start.
        t.setPlaying(true, now = 1_000)
        t.maybePartial(now = 60_000)
        assertTrue(out.isEmpty())
        // Nothing is sent at 60 s; one partial record is sent once PARTIAL_EVERY_MS is reached.
        t.maybePartial(now = WatchTracker.PARTIAL_EVERY_MS)
        assertEquals(true, out.single().partial)
        t.setPlaying(false, now = 301_000)
        // Starting another id closes the session as "switch": 1 000 to 301 000 ms gives 300 s
        // watched, and 0 to 400 000 ms gives 400 s in total.
        t.start(meta.copy(id = "d"), now = 400_000)
        assertEquals("switch", out.last().end)
        assertEquals(300L, out.last().watchedSec)
        assertEquals(400L, out.last().totalSec)
        assertFalse(out.last().partial)
    }

    @Test fun housekeepingKeepsKnownFilesAndTheImageCacheAndDropsOldParts() {
        val data = Files.createTempDirectory("data").toFile()
        val files = File(data, "files").apply { mkdirs() }
        val cache = File(data, "cache").apply { mkdirs() }
        // Kept: a known file, the code directory, the image cache and a fresh .part. Removed:
        // stray files and a .part older than PART_MAX_AGE_MS.
        val kept = listOf(File(files, "channels.json"), File(files, "code/current"), File(cache, "image_cache/logo"), File(cache, "update/new.apk.part"))
        val gone = listOf(File(files, "stray.txt"), File(cache, "stray/x"), File(cache, "update/old.apk.part"))
        (kept + gone).forEach { it.parentFile.mkdirs(); it.writeText("x") }
        // Backdated one second beyond the limit.
        File(cache, "update/old.apk.part").setLastModified(System.currentTimeMillis() - Housekeeping.PART_MAX_AGE_MS - 1_000)
        Housekeeping.run(files, cache, data)
        assertTrue(kept.all { it.exists() })
        assertTrue(gone.none { it.exists() })
    }
}
