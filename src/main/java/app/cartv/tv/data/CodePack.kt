package app.cartv.tv.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.cartv.tv.shell.PackGate
import app.cartv.tv.shell.PackState
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Staged self-update. [check] is `suspend`, runs at most once per [CodePack.CHECK_EVERY],
 * and is guarded by the lock so an overlapping call is a no-op rather than a second
 * concurrent download.
 *
 * The staged restart waits for [idle] before it kills the process.
 *
 * This class does the I/O: download, sha256 + size verify, staged rename, and the
 * delayed idle restart; the accept/reject rules live in the companion.
 */
class CodePack(
  private val ctx: Context,
  private val api: Api,
  /** Current session token, or null when there is none. */
  private val token: () -> String?,
  private val scope: CoroutineScope,
  private val idle: () -> Boolean,
) {
  private val st: PackState = state(ctx)
  private val lock = Mutex()
  private val http = api.client.newBuilder()
    .callTimeout(0, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .build()
  private var lastCheckAt = 0L
  private var applyJob: Job? = null

  /** Asks the backend for a code pack; returns at once below API 28 or while another check runs. */
  suspend fun check() {
    if (Build.VERSION.SDK_INT < 28) return
    if (!lock.tryLock()) return
    try { checkLocked() } finally { lock.unlock() }
  }

  private suspend fun checkLocked() {
    val now = System.currentTimeMillis()
    // The stamp is taken before any network work, so a failed or tokenless attempt also waits the
    // full ten minutes. A call 9 minutes after the last one returns at once.
    if (now - lastCheckAt < CHECK_EVERY) return
    lastCheckAt = now
    val tok = token() ?: return
    val r = api.get("/api/app/code", tok) ?: return
    // Only 200/204 are answers; any other status is silence, never a license to revoke.
    if (r.code != 200 && r.code != 204) return
    // Contact is recorded for 200 and 204 only, before the body is parsed.
    withContext(Dispatchers.IO) { st.contact(now) }
    if (r.code != 200) return
    val offer = try {
      appJson.decodeFromString(CodeOffer.serializer(), r.body)
    } catch (e: Exception) {
      null
    } ?: return

    val shell = shellVersion(ctx)
    if (offer.revoke.isNotEmpty()) withContext(Dispatchers.IO) { revoke(offer.revoke, shell) }

    // nothing to fetch, or a restart is already scheduled
    if (offer.versionCode <= 0 || applyJob != null) return
    val running = 36 // version code of the code this process runs
    if (!wanted(offer, running, st.bad(), shell)) {
      if (offer.versionCode > running) AppLog.i(
        "code", "offer ${offer.versionCode} skipped: running $running, bad ${st.bad()}, shell $shell, minShell ${offer.minShell}",
      )
      return
    }
    // already staged, but the shell did not pick it up
    if (st.current() == offer.versionCode && st.apk(offer.versionCode).isFile) {
      AppLog.i("code", "pack ${offer.versionCode} present but the shell did not run it")
      return
    }
    val ready = withContext(Dispatchers.IO) { prepare(offer, tok) }
    if (ready) scheduleRestart("restarting into pack ${offer.versionCode}")
  }

  /** Download (or reuse the cached update APK), verify sha256 + size, stage, then run the safety checks. */
  private fun prepare(offer: CodeOffer, tok: String): Boolean {
    val dir = st.dir(); dir.mkdirs()
    val part = File(dir, "${offer.versionCode}.apk.part")
    val dest = st.apk(offer.versionCode)
    try {
      val cached = File(ctx.cacheDir, "update/cartv-${offer.versionCode}.apk")
      if (UpdateLogic.verify(cached, offer.sha256, offer.size)) {
        cached.copyTo(part, overwrite = true)
      } else {
        if (!fetchResumable(http, offer.url, tok, part, offer.size, {})) return false
      }
    } catch (e: IOException) {
      AppLog.i("code", "download ${offer.versionCode} interrupted: ${e.message}"); return false
    }
    if (!UpdateLogic.verify(part, offer.sha256, offer.size)) {
      part.delete()
      AppLog.i("code", "pack ${offer.versionCode} failed sha256/size"); return false
    }
    dest.delete()
    if (!part.renameTo(dest)) { part.delete(); return false }
    // Signer, manifest and resource rejections mark the version bad so it is never wanted again. A
    // sha256 or size mismatch does not, so the next check can retry it.
    if (!sameSigner(dest)) { st.markBad(offer.versionCode); AppLog.i("code", "pack ${offer.versionCode} rejected: package or signing certificate differs"); return false }
    val manifest = manifestDiffWithInstalled(dest)
    // An unreadable archive (null) is rejected the same way as one with differences.
    if (manifest == null || manifest.isNotEmpty()) {
      st.markBad(offer.versionCode)
      AppLog.i("code", "pack ${offer.versionCode} rejected: manifest differs from the installed APK: ${manifest ?: "unreadable"}")
      return false
    }
    if (!PackGate.same(dest, File(ctx.applicationInfo.sourceDir))) {
      st.markBad(offer.versionCode)
      AppLog.i("code", "pack ${offer.versionCode} rejected: resources differ from the installed APK")
      return false
    }
    dest.setReadOnly()
    // The pack is activated only after every check has passed.
    st.activate(offer.versionCode, System.currentTimeMillis())
    AppLog.i("code", "pack ${offer.versionName} (${offer.versionCode}) ready, applies on the next cold start")
    return true
  }

  // -- revocation ----------------------------------------------------------------

  private fun revoke(list: List<Int>, shell: Int) {
    val pending = st.current()
    val running = 36 // version code of the code this process runs, as in checkLocked()
    // A revoked update that was downloaded but not yet run must not apply.
    list.filter { it > 0 && !st.isBad(it) }
      .forEach { st.markBad(it) }
    if (revokesRunning(list, running, shell)) {
      AppLog.i("code", "running pack $running revoked")
      // this returns the device to the code it ships with
      applyJob?.cancel(); applyJob = null
      scheduleRestart("restarting into installed code $shell")
    } else if (pending in list) {
      AppLog.i("code", "pending pack $pending revoked before it ran")
      applyJob?.cancel(); applyJob = null
    }
  }

  // -- safety --------------------------------------------------------------------

  /** Same package name and the same complete signing certificates as the installed app. */
  @SuppressLint("PackageManagerGetSignatures")
  @Suppress("DEPRECATION")
  private fun sameSigner(file: File): Boolean = try {
    val pm = ctx.packageManager
    val flags = PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES
    val running = pm.getPackageInfo(ctx.packageName, flags)
    val pack = pm.getPackageArchiveInfo(file.path, flags)
    pack != null && pack.packageName == running.packageName &&
      sameSigners(signers(running), signers(pack))
  } catch (e: Exception) {
    false
  }

  @SuppressLint("PackageManagerGetSignatures")
  private fun signers(info: PackageInfo): List<ByteArray>? {
    val signing = if (Build.VERSION.SDK_INT >= 28) info.signingInfo else null
    val signatures = when {
      Build.VERSION.SDK_INT < 28 || signing == null -> @Suppress("DEPRECATION") info.signatures
      // Multiple signers yield null, which sameSigners always rejects. Below API 28 the older
      // signatures array is used.
      signing.hasMultipleSigners() -> null
      else -> signing.apkContentsSigners
    }
    return signatures?.map { it.toByteArray() }
  }

  /** Components, permissions, authorities, and meta-data raw names; empty means compatible, null means unreadable. */
  private fun manifestDiffWithInstalled(file: File): List<String>? = try {
    val pm = ctx.packageManager
    val flags = PackageManager.GET_ACTIVITIES or
      PackageManager.GET_RECEIVERS or
      PackageManager.GET_SERVICES or
      PackageManager.GET_PROVIDERS or
      PackageManager.GET_META_DATA or
      PackageManager.MATCH_DISABLED_COMPONENTS or
      PackageManager.GET_PERMISSIONS
    val running = pm.getPackageInfo(ctx.packageName, flags)
    val offered = pm.getPackageArchiveInfo(file.path, flags)
    if (offered == null) null else manifestDiff(summary(running), summary(offered))
  } catch (e: Exception) {
    null
  }

  private fun summary(info: PackageInfo): ManifestSummary = ManifestSummary(
    buildList {
      info.activities.orEmpty().forEach { add("activity ${it.name}") }
      info.services.orEmpty().forEach { add("service ${it.name}") }
      info.receivers.orEmpty().forEach { add("receiver ${it.name}") }
      info.providers.orEmpty().forEach { add("provider ${it.name}") }
    }.toSet(),
    (info.requestedPermissions.orEmpty().map { "uses $it" } + info.permissions.orEmpty().map { "declares ${it.name}" }).toSet(),
    info.providers.orEmpty().flatMap { it.authority.orEmpty().split(';') }.filter { it.isNotBlank() }.toSet(),
    info.applicationInfo?.metaData?.keySet().orEmpty().toSet(),
  )

  /**
   * Waits until [idle] reports the app idle, then `Process.killProcess`, so the next
   * cold start runs the staged code.
   */
  private fun scheduleRestart(what: String) {
    // Only one restart can be pending at a time.
    if (applyJob != null) return
    // The first idle check comes after 30 seconds, then every 30 seconds. idle() is read on the
    // main thread.
    applyJob = scope.launch {
      delay(30_000L)
      while (true) {
        if (withContext(Dispatchers.Main) { idle() }) {
          AppLog.i("code", "app idle in background: $what")
          delay(300)
          android.os.Process.killProcess(android.os.Process.myPid())
        }
        delay(30_000L)
      }
    }
  }

  companion object {
    const val CONFIRM_AFTER_MS = 25_000L
    private const val CHECK_EVERY = 10 * 60_000L
    private val SHA = Regex("[0-9a-fA-F]{64}")

    @Volatile private var confirmed = false

    // prepare's progress callback (`{}`) as a static, as MappingFunction calls it: a pack's
    // download shows no progress.
    @JvmStatic fun noProgress(pct: Int) = Unit

    /** Confirms the running pack in its [PackState], once per process. */
    fun confirm(ctx: Context) {
      // The flag is set before the attempt, so a failed confirm is not retried in this process.
      if (confirmed) return
      confirmed = true
      try { state(ctx).confirm() } catch (_: Exception) {}
    }

    /** Empty means the public manifest graph is the same. */
    fun manifestDiff(a: ManifestSummary, b: ManifestSummary): List<String> = buildList {
      // Each entry lists both one-sided differences. For a={x,y} and b={y,z} this gives
      // "components [x, z]".
      if (a.components != b.components) add("components ${(a.components - b.components) + (b.components - a.components)}")
      if (a.permissions != b.permissions) add("permissions ${(a.permissions - b.permissions) + (b.permissions - a.permissions)}")
      if (a.authorities != b.authorities) add("authorities ${(a.authorities - b.authorities) + (b.authorities - a.authorities)}")
      if (a.metaKeys != b.metaKeys) add("meta-data ${(a.metaKeys - b.metaKeys) + (b.metaKeys - a.metaKeys)}")
    }

    /** Pack state kept under the app's data directory. */
    fun state(ctx: Context): PackState = PackState(PackState.dirFor(ctx.applicationInfo.dataDir))

    /**
     * A running pack counts as revoked only when it is newer than the installed shell. For running
     * 36 and revoke [36], a shell of 35 gives true and a shell of 36 gives false.
     */
    fun revokesRunning(revoke: List<Int>, running: Int, shell: Int): Boolean =
      running > shell && running in revoke

    /** Package + manifest equality. Different signers are never applied. */
    fun sameSigners(running: List<ByteArray>?, offered: List<ByteArray>?): Boolean =
      running != null && offered != null && running.isNotEmpty() && running.size == offered.size &&
        running.indices.all { running[it].contentEquals(offered[it]) }

    /** Newer than [running], not marked bad, supported by [shell], with a valid sha256 and a url. */
    fun wanted(offer: CodeOffer, running: Int, bad: Set<Int>, shell: Int): Boolean =
      offer.versionCode > running &&
        offer.versionCode !in bad &&
        shell >= offer.minShell &&
        SHA.matches(offer.sha256) &&
        offer.url.isNotBlank()

    /** Version code of the installed APK; 36 if it cannot be read. */
    fun shellVersion(ctx: Context): Int = try {
      val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
      // longVersionCode is truncated to its low 32 bits.
      if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    } catch (e: Exception) {
      0x24
    }
  }
}
