package app.cartv.tv.data

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInstaller
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.CarTvApp
import app.cartv.tv.InstallReceiver
import app.cartv.tv.MainActivity
import app.cartv.tv.TestBackend
import app.cartv.tv.shell.PackShell
import app.cartv.tv.shell.PackState
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Self-update and code packs against the backend stand-in; PackState's limits. */
@RunWith(RobolectricTestRunner::class)
class UpdatePackTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()
    private val backend = TestBackend.backend
    private val dir = File(app.cacheDir, "update").apply { mkdirs() }
    private val part = File(dir, "cartv-37.apk.part")
    private val apk = File(dir, "cartv-37.apk")

    private fun zip(arsc: String) = ByteArrayOutputStream().also { b ->
        ZipOutputStream(b).use { it.putNextEntry(ZipEntry("resources.arsc")); it.write(arsc.toByteArray()) }
    }.toByteArray()

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(20) }
    }

    /** A manual check resumes the partial download with a Range request and verifies it. */
    @Test fun updateResumesAndVerifies() = runBlocking {
        val repo = Repo(app)
        assertTrue(repo.refreshToken())
        val bytes = backend.data.updateBytes
        part.writeBytes(bytes.copyOf(1000))
        repo.updater.check(true)
        assertTrue(apk.readBytes().contentEquals(bytes))
        assertFalse(part.exists())
        // Without the install permission the verified APK goes to Downloads, or the permission is asked for.
        waitFor { repo.updater.state.value.let { it is UpdateState.InDownloads || it is UpdateState.NeedsUser } }
    }

    /** The download appends to what is on disk, so a wrong part fails the hash: both files go, with a backoff. */
    @Test fun updateWithWrongBytesIsDroppedNotInstalled() = runBlocking {
        val repo = Repo(app)
        assertTrue(repo.refreshToken())
        part.writeBytes(ByteArray(1000))
        repo.updater.check(true)
        assertEquals(UpdateState.Idle, repo.updater.state.value)
        assertFalse(apk.exists() || part.exists())
        assertTrue(repo.prefs.updateNagAt > 0)
    }

    /** An unrequested check holds a newer version back for four hours after the last prompt. */
    @Test fun automaticCheckWaitsOutTheNagBackoff() = runBlocking {
        val repo = Repo(app)
        assertTrue(repo.refreshToken())
        repo.prefs.updateNagAt = System.currentTimeMillis() - 3 * 3_600_000L
        repo.updater.check(false)
        assertEquals(UpdateState.Idle, repo.updater.state.value)
        assertFalse(apk.exists())
        repo.prefs.updateNagAt -= 3_600_000L
        repo.prefs.updateCheckAt = 0
        repo.updater.check(false)
        assertTrue(apk.exists())
    }

    /** The installer's status reaches the updater; a replaced package relaunches once. */
    @Test fun installReceiver() {
        val prompt = Intent("confirm")
        InstallReceiver().onReceive(app, Intent(Updater.ACTION)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, prompt))
        assertSame(prompt, (app.repoLazy.value.updater.state.value as UpdateState.NeedsUser).prompt)
        Prefs(app).relaunch = true
        repeat(2) { InstallReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED)) }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** An offered pack (the updater's cached copy, over a partial download left before) is verified, then refused (not signed like the app) and marked bad. */
    @Test fun offeredPackNotSignedLikeTheAppIsMarkedBad() = runBlocking {
        val pack = zip("pack")
        backend.offerCode(40, pack)
        File(app.cacheDir, "update/cartv-40.apk").apply { parentFile!!.mkdirs(); writeBytes(pack) }
        val st = CodePack.state(app)
        File(st.dir().apply { mkdirs() }, "40.apk.part").writeText("par")
        Repo(app).refreshAll()
        waitFor { st.isBad(40) }
        assertEquals(0, st.current())
    }

    /** PackShell's gate refuses a pack whose resources differ from the installed APK. */
    @Test fun packShellGate() {
        val root = File(app.filesDir, "shell").apply { mkdirs() }
        val info = ApplicationInfo().apply {
            dataDir = root.path
            sourceDir = File(root, "base.apk").apply { writeBytes(zip("installed")) }.path
        }
        val st = PackState(PackState.dirFor(root.path))
        st.activate(40, System.currentTimeMillis())
        st.apk(40).writeBytes(zip("other"))
        val boot = javaClass.classLoader!!
        assertSame(boot, PackShell().instantiateClassLoader(boot, info))
        assertTrue(st.isBad(40))
    }

    @Test fun packStateLimits() {
        val st = PackState(File(app.filesDir, "code"))
        val now = System.currentTimeMillis()
        val ok = PackState.Gate { true }
        fun stage(v: Int) { st.activate(v, now); st.apk(v).writeText("pack") }
        // Ten unconfirmed starts, then the pack is bad.
        stage(40)
        repeat(10) { assertNotNull(st.start(36, now, ok)) }
        assertNull(st.start(36, now, ok))
        assertTrue(st.isBad(40))
        // After a crash, five.
        stage(41)
        assertNotNull(st.start(36, now, ok))
        st.onCrash(now, false)
        repeat(4) { assertNotNull(st.start(36, now, ok)) }
        assertNull(st.start(36, now, ok))
        // A confirmed start clears the count; three early crashes in a day are too many.
        stage(42)
        repeat(12) { assertNotNull(st.start(36, now, ok)); st.confirm(); st.contact(now) }
        repeat(3) { st.onCrash(now + it, true) }
        assertNull(st.start(36, now, ok))
        // Eight starts without contact for over three days; a refused gate.
        stage(43)
        repeat(8) { assertNotNull(st.start(36, now, ok)); st.confirm() }
        assertNull(st.start(36, now + 4 * 86_400_000L, ok))
        stage(44)
        assertNull(st.start(36, now, PackState.Gate { false }))
        assertEquals(setOf(40, 41, 42, 43, 44), st.bad())
        // Nothing newer than the running build is started.
        stage(36)
        assertNull(st.start(36, now, ok))
    }

    /** The version and integrity rules an update and an offered pack pass before they are used. */
    @Test fun versionAndHashRules() {
        assertFalse(UpdateLogic.isNewer(36, 36))
        val file = File(dir, "rules.apk").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val hash = UpdateLogic.sha256Hex(file)
        assertTrue(UpdateLogic.verify(file, hash.uppercase(), 3))
        assertFalse(UpdateLogic.verify(file, hash, 4))
        assertFalse(UpdateLogic.verify(file, "", 0))
        val offer = CodeOffer(versionCode = 40, sha256 = hash, url = "/pack")
        assertTrue(CodePack.wanted(offer, 36, emptySet(), 36))
        assertFalse(CodePack.wanted(offer, 40, emptySet(), 36))
        assertFalse(CodePack.wanted(offer, 36, setOf(40), 36))
        assertFalse(CodePack.wanted(offer.copy(minShell = 37), 36, emptySet(), 36))
        assertFalse(CodePack.wanted(offer.copy(sha256 = "abc"), 36, emptySet(), 36))
        // A running pack is revoked only while it is newer than the installed shell.
        assertTrue(CodePack.revokesRunning(listOf(40), 40, 36))
        assertFalse(CodePack.revokesRunning(listOf(40), 40, 40))
    }
}
