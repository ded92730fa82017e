/*
 * Checks a server for a newer build, downloads its APK into the cache with resume support, checks
 * it against the expected SHA-256 and size, and then installs it. If the app may install packages,
 * the APK goes through a PackageInstaller session. Otherwise, on API 29+, it is copied to
 * Download/ for a file manager, and below that the user is asked for the permission. Progress and
 * results are published only through `state`: Checking, Downloading, Ready, then Installing,
 * NeedsUser or InDownloads, with most failures ending in Idle. `check` drives download and
 * `tryInstall`, the install broadcast comes back through `onInstallStatus`, and `userAction` opens
 * the next screen. Most failures stamp `updateNagAt`, which holds back the next unrequested
 * prompt.
 */
package app.cartv.tv.data

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.content.FileProvider

import app.cartv.tv.InstallReceiver

import okhttp3.OkHttpClient

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Self-updater: check, verify, install.
 */
class Updater(
    private val ctx: Context,
    private val prefs: Prefs,
    private val api: Api,
    private val token: () -> String?,
    private val scope: CoroutineScope,
    private val playing: StateFlow<Boolean>,
    private val foreground: StateFlow<Boolean>,
) {
    /**
     * Written from the IO dispatcher, from the caller of `tryInstall` and from the install
     * broadcast, so any of these can replace the value another just set.
     */
    val state = MutableStateFlow<UpdateState>(UpdateState.Idle)

    /** When the update dialog was postponed ("Later"): the persisted nag time, which other postpones set too. */
    var dialogLaterAt: Long
        get() = prefs.updateNagAt
        set(value) { prefs.updateNagAt = value }

    /** true while the APK is being copied to Download/. */
    @Volatile
    var saving = false
        /**
         * Set only in `tryInstall` and cleared in the launched coroutine's finally, so repeated
         * `tryInstall` calls during a copy start no second copy.
         */
        private set

    /**
     * Used only with tryLock, so a second `check` returns at once instead of waiting, and the
     * download runs while the lock is held.
     */
    private val lock = Mutex()
    /**
     * Set in `commit` just before the session is committed, so `onInstallStatus` can attach the
     * right info to a NeedsUser. It is never cleared here.
     */
    private var installingInfo: UpdateInfo? = null

    /**
     * Holds finished `cartv-<code>.apk` files and their `.part` siblings. `cleanup` parses these
     * names.
     */
    private val dir = File(ctx.cacheDir, "update")

    /**
     * Name format must stay in step with `cleanup`, for example "cartv-40.apk" → "40.apk" → 40.
     */
    private fun fileFor(versionCode: Int) = File(dir, "cartv-$versionCode.apk")

    // Separate client for APK downloads, with its own timeouts.
    private val http: OkHttpClient = api.client.newBuilder()
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    // Four hours between unrequested update prompts.
    private val nag = NagPolicy(backoffMs = 4 * 60 * 60 * 1000L)

    /**
     * `manual` is true for a user-requested check. Only then do Checking, Unreachable and UpToDate
     * appear, and only then is the nag backoff skipped.
     */
    suspend fun check(manual: Boolean) {
        // A call that finds the lock taken is dropped, not queued.
        if (!lock.tryLock()) return
        try {
            val s = state.value
            // Leaves a running download or install alone, so its state is not overwritten.
            if (s is UpdateState.Downloading || s is UpdateState.Installing) return
            // Without a token nothing is fetched and the state stays as it was.
            val t = token() ?: return

            if (!manual && System.currentTimeMillis() - prefs.updateCheckAt < CHECK_EVERY) {
                tryInstall() // reuse a verified APK on disk — no network
                return
            }
            if (manual) state.value = UpdateState.Checking
            val res = api.latest(t)
            if (res == null || res.code != 200) {
                // A background check that fails puts back the previous state rather than showing
                // Unreachable.
                state.value = if (manual) UpdateState.Unreachable else s
                return
            }
            prefs.updateCheckAt = System.currentTimeMillis()
            val info = UpdateLogic.parse(res.body)
            // 36 is this build's version code
            if (info == null || !UpdateLogic.isNewer(36, info.versionCode)) {
                // An unparsable body is treated the same as "no newer build".
                state.value = if (manual) UpdateState.UpToDate else UpdateState.Idle
                return
            }

            // Only unrequested checks are held back by the nag backoff.
            // A user who just tapped Check gets it handled now, however recently we nagged.
            if (!manual && !nag.canNag(prefs.updateNagAt)) {
                // Within the 4-hour backoff a found update is dropped quietly, and a later check
                // finds it again.
                state.value = UpdateState.Idle
                return
            }

            download(info, t)
        } finally {
            lock.unlock()
        }
    }

    // ── download (resumable, sha-verified) ───────────────────────────────────
    private suspend fun download(info: UpdateInfo, token: String): Unit = withContext(Dispatchers.IO) {
        // A blank URL cannot be fetched, so nothing starts.
        if (!UpdateLogic.isNewer(36, info.versionCode) || info.url.isBlank()) {
            state.value = UpdateState.Idle
            return@withContext
        }
        dir.mkdirs()
        // `final` only ever holds the renamed download. It is used only if `verify` passes.
        val final = fileFor(info.versionCode)

        // SHA-256 already on disk — reuse, no network
        if (UpdateLogic.verify(final, info.sha256, info.size)) {
            // `Ready` must be set before `tryInstall`, which reads the info from `state`.
            state.value = UpdateState.Ready(info)
            tryInstall()
            return@withContext
        }

        // One `.part` per version code, so a resume never appends bytes of a different build.
        val part = File(dir, "cartv-${info.versionCode}.apk.part")
        try {
            // Shown before the first byte arrives. It also makes `check` skip while the fetch
            // runs.
            state.value = UpdateState.Downloading(0)
            // The callback fires only when the whole-number percent changes, so the state is
            // updated at most about 101 times.
            val ok = fetchResumable(http, info.url, token, part, info.size) {
                state.value = UpdateState.Downloading(it)
            }
            // A status other than 200/206 ends here. After a 416 the `.part` is already deleted,
            // so the next attempt starts from zero.
            if (!ok) { state.value = UpdateState.Idle; return@withContext }

            // Any old `final` is removed before the rename, so the rename does not run into an
            // existing file.
            final.delete()
            // `&&` skips verification if the rename failed. Both outcomes go to the else branch.
            if (part.renameTo(final) && UpdateLogic.verify(final, info.sha256, info.size)) {
                state.value = UpdateState.Ready(info)
                tryInstall()
            } else {
                // verification failed — degrade, never install
                final.delete(); part.delete()
                // Postpones like "Later", so a background retry waits out the 4-hour backoff.
                prefs.updateNagAt = System.currentTimeMillis()
                state.value = UpdateState.Idle
            }
        } catch (e: IOException) {
            // transient (network drop mid-stream, etc) — the .part stays, the next check resumes it
            state.value = UpdateState.Idle
        }
    }

    // ── install ──────────────────────────────────────────────────────────────
    /**
     * Writes the APK into a PackageInstaller session and commits it; the result arrives
     * at InstallReceiver. Any failure is turned into a "later" plus a record.
     */
    private fun commit(file: File, info: UpdateInfo) {
        // -1 marks "no session yet", so the catch abandons only a session that was actually
        // created.
        var sessionId = -1
        try {
            val installer = ctx.packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            params.setSize(file.length())
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 31) {
                // On API 31+ the install is asked to run without a prompt. If the system still
                // wants confirmation, it reports STATUS_PENDING_USER_ACTION to `onInstallStatus`.
                params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
            }
            sessionId = installer.createSession(params)
            installer.openSession(sessionId).use { session ->
                session.openWrite("cartv", 0, file.length()).use { out ->
                    FileInputStream(file).use { it.copyTo(out) }
                    // Flushes the written bytes to storage before the session is committed.
                    session.fsync(out)
                }
                // Stores whether the app was in the foreground at commit time.
                prefs.relaunch = foreground.value
                installingInfo = info
                // Set before `commit`, so `check` ignores calls while the installer runs.
                state.value = UpdateState.Installing
                val intent = Intent(ctx, InstallReceiver::class.java).setAction(ACTION)
                // The installer adds status extras to this intent, so it must be mutable on API
                // 31+. FLAG_UPDATE_CURRENT replaces the extras of a matching earlier
                // PendingIntent.
                val flags = (if (sdk >= 31) PendingIntent.FLAG_MUTABLE else 0) or
                    PendingIntent.FLAG_UPDATE_CURRENT
                // The sessionId request code gives each session its own PendingIntent.
                val pi = PendingIntent.getBroadcast(ctx, sessionId, intent, flags)
                // The result comes later as a broadcast to InstallReceiver carrying `ACTION`.
                // `onInstallStatus` interprets its status.
                session.commit(pi.intentSender)
            }
        } catch (e: Exception) {
            // The APK stays on disk and the session is dropped; back off like "Later" and try again
            // on a later nag.
            if (sessionId >= 0) ctx.packageManager.packageInstaller.abandonSession(sessionId)
            // Backs off the same way as a failed verification, so the next unrequested attempt
            // waits 4 hours.
            prefs.updateNagAt = System.currentTimeMillis()
            state.value = UpdateState.Idle
        }
    }

    // Drops cached APKs that are not newer than this build, plus this build's own copy in Download/.
    fun cleanup() {
        // `listFiles` returns null when the directory does not exist, and then nothing happens.
        dir.listFiles()?.forEach {
            // "cartv-35.apk" → 35, deleted. "cartv-40.apk.part" → 40, kept for resuming. Any other
            // name → null, deleted.
            val code = it.name.removePrefix("cartv-").substringBefore(".apk").toIntOrNull()
            if (code == null || code <= 36) it.delete()
        }
        dropOwnDownload()
    }

    // ── save/launch path without install permission ──────────────────────────
    // Puts the APK into Download/ so the head unit's file manager can install it.
    private fun saveToDownloads(file: File, info: UpdateInfo) {
        try {
            // A blank versionName with versionCode 40 gives "CarTV-40.apk".
            var name = "CarTV-${info.versionName.ifBlank { info.versionCode.toString() }}.apk"
            val resolver = ctx.contentResolver
            val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                BaseColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.IS_PENDING,
            )
            // `%` matches any version as well as the "(n)" names the provider makes on collisions.
            val selection = "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?"
            val selectionArgs = arrayOf("CarTV-%.apk")
            // The API 30+ form also returns pending rows, so half-written copies from an
            // interrupted save are found and removed. This method runs only on API 29+.
            val cursor = if (Build.VERSION.SDK_INT >= 30) {
                val args = Bundle()
                args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                args.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE)
                resolver.query(uri, projection, args, null)
            } else {
                resolver.query(uri, projection, selection, selectionArgs, null)
            }

            // Keep one complete copy of this exact APK, remove every other CarTV APK.
            var existing: String? = null
            cursor?.use { c ->
                while (c.moveToNext()) {
                    // Column indices follow `projection`: 0 id, 1 name, 2 size, 3 pending. Only
                    // the first complete row whose name and byte size match the cached APK is
                    // kept.
                    if (existing == null && c.getString(1) == name &&
                        c.getLong(2) == file.length() && c.getInt(3) == 0
                    ) {
                        existing = name
                        continue
                    }
                    // A row that cannot be deleted is logged and skipped, and the save still goes
                    // ahead.
                    try {
                        resolver.delete(ContentUris.withAppendedId(uri, c.getLong(0)), null, null)
                    } catch (e: Exception) {
                        AppLog.i("update", "could not remove old Download/${c.getString(1)}: ${e.message}")
                    }
                }
            }

            if (existing != null) {
                AppLog.i("update", "${info.versionName}: no install permission, Download/$existing already there")
            } else {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, APK_MIME)
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val row = resolver.insert(uri, values) ?: throw IOException("insert refused")
                try {
                    val out = resolver.openOutputStream(row) ?: throw IOException("no stream")
                    out.use { o -> FileInputStream(file).use { it.copyTo(o) } }
                    val done = ContentValues()
                    done.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(row, done, null, null)
                } catch (e: Exception) {
                    // Deleting the row leaves no half-written entry behind. The rethrow sends the
                    // failure to the outer catch.
                    resolver.delete(row, null, null)
                    throw e
                }
                // The provider may have renamed the file on a name collision.
                resolver.query(row, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
                    ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
                    ?.let { name = it }
                AppLog.i("update", "${info.versionName}: no install permission, saved Download/$name")
                existing = name
            }

            val hasFileManager = fileManager() != null
            AppLog.i("update", "file manager $FILE_MANAGER ${if (hasFileManager) "present" else "missing"}")
            // `name` may differ from the planned name after a collision rename. `userAction` opens
            // the file manager from this state.
            state.value = UpdateState.InDownloads(info, existing!!, hasFileManager)
        } catch (e: Exception) {
            AppLog.i(
                "update",
                "${info.versionName}: saving to Download failed (${e.message}), asking for install permission",
            )
            // No prompt intent here. `userAction` sends the user to the unknown-sources setting.
            state.value = UpdateState.NeedsUser(info, null, permission = true)
        }
    }

    // Removes this build's APK (and collision-renamed copies) from Download/ once it is installed.
    private fun dropOwnDownload() {
        // MediaStore.Downloads needs API 29.
        if (Build.VERSION.SDK_INT < 29) return
        try {
            // Deletes the fixed name and its "(n)" collision variants, for example "… (1).apk".
            val removed = ctx.contentResolver.delete(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                "${MediaStore.MediaColumns.DISPLAY_NAME} = ? OR " +
                    "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?",
                arrayOf("CarTV-0.7.7.apk", "CarTV-0.7.7 (%).apk"),
            )
            // Errors are ignored, because this cleanup is only best effort.
            if (removed > 0) AppLog.i("update", "removed Download/CarTV-0.7.7.apk")
        } catch (_: Exception) {
        }
    }

    // Launch intent of BYD's system file manager, or null if it is not installed.
    private fun fileManager(): Intent? = try {
        // Null when the package is missing or has no launcher activity.
        ctx.packageManager.getLaunchIntentForPackage(FILE_MANAGER)
    } catch (_: Exception) {
        null
    }

    // Hands a verified APK from the cache to the system's package viewer.
    private fun openApk(context: Context, info: UpdateInfo): Boolean {
        val file = fileFor(info.versionCode)
        // Checks the file again, because it may have changed or vanished since it was first
        // verified.
        if (!UpdateLogic.verify(file, info.sha256, info.size)) return false
        // The authority must match a FileProvider the app declares, or `getUriForFile` throws,
        // which `userAction` swallows.
        val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".update", file)
        // The read grant lets the package viewer open the content URI. NEW_TASK allows a
        // non-activity context.
        context.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, APK_MIME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION),
        )
        return true
    }

    companion object {
        /**
         * Action set on the install-result intent from `commit`.
         */
        const val ACTION = "app.cartv.tv.INSTALL_STATUS"
        const val FILE_MANAGER = "com.byd.filemanager"

        /**
         * MIME type for the Download/ row and for the package-viewer intent.
         */
        private const val APK_MIME = "application/vnd.android.package-archive"

        // Ten minutes between unrequested update checks.
        private const val CHECK_EVERY = 600_000L
    }

    // ── install_status callback ──────────────────────────────────────────────
    fun onInstallStatus(intent: Intent) {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // The installer wants a confirmation; keep its prompt for userAction().
            val prompt = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            // Falls back to the Ready info, and then to `UpdateInfo(0)` when neither is known.
            val info = installingInfo ?: (state.value as? UpdateState.Ready)?.info ?: UpdateInfo(0)
            state.value = UpdateState.NeedsUser(info, prompt, permission = false)
            return
        }
        // On success the state is not changed here.
        if (status != PackageInstaller.STATUS_SUCCESS) {
            // A rejected or failed install backs off like "Later".
            prefs.updateNagAt = System.currentTimeMillis()
            state.value = UpdateState.Idle
        }
    }

    // Installs a verified APK, unless the user is watching something right now.
    fun tryInstall() {
        // Defers only while something plays in the foreground, and leaves the state unchanged so a
        // later call can retry.
        if (playing.value && foreground.value) return
        // Proceeds only from Ready, or from a NeedsUser that asked for the permission. The
        // installer-prompt NeedsUser is left to `userAction`.
        val info: UpdateInfo = when (val s = state.value) {
            is UpdateState.Ready -> s.info
            is UpdateState.NeedsUser -> if (s.permission) s.info else return
            else -> return
        }
        val file = fileFor(info.versionCode)
        // A missing or altered file drops to Idle, so a later `check` downloads it again.
        if (!UpdateLogic.verify(file, info.sha256, info.size)) { state.value = UpdateState.Idle; return }
        val sdk = Build.VERSION.SDK_INT
        if (!ctx.packageManager.canRequestPackageInstalls()) {
            // Download/ via MediaStore needs API 29, so older systems can only ask for the
            // permission.
            if (sdk < 29) {
                AppLog.i("update", "${info.versionName}: no install permission (API $sdk), asking for it")
                state.value = UpdateState.NeedsUser(info, null, permission = true)
                return
            }
            if (!saving) {
                saving = true
                // The copy runs off the calling thread, and `saving` is cleared even if it throws.
                scope.launch(Dispatchers.IO) {
                    try {
                        saveToDownloads(file, info)
                    } finally {
                        saving = false
                    }
                }
            }
        } else {
            AppLog.i("update", "${info.versionName}: installing via PackageInstaller")
            // Writing the session is blocking I/O, so it runs on the IO dispatcher.
            scope.launch(Dispatchers.IO) {
                commit(file, info)
            }
        }
    }

    // `activityCtx` is the window to start the next screen from (file manager,
    // unknown-sources setting or installer prompt).
    fun userAction(activityCtx: Context) {
        (state.value as? UpdateState.InDownloads)?.let {
            // InDownloads only opens the file manager, and failures are only logged.
            try {
                val fm = fileManager()
                if (fm != null) activityCtx.startActivity(fm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                AppLog.i("update", if (fm != null) "opened $FILE_MANAGER" else "no $FILE_MANAGER to open")
            } catch (e: Exception) {
                AppLog.i("update", "opening $FILE_MANAGER failed: ${e.message}")
            }
            return
        }
        // Any state other than NeedsUser or InDownloads does nothing.
        val s = state.value as? UpdateState.NeedsUser ?: return
        try {
            if (s.permission) {
                // The stamp makes background prompts back off while the user is in settings. Once
                // the permission is granted, `tryInstall` continues from this NeedsUser state.
                prefs.updateNagAt = System.currentTimeMillis()
                activityCtx.startActivity(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${ctx.packageName}"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            } else if (!openApk(activityCtx, s.info))
                // The package viewer is tried first. The installer's own prompt is used only if
                // the cached APK no longer verifies.
                s.prompt?.let { activityCtx.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        } catch (_: Exception) {}
    }
}
