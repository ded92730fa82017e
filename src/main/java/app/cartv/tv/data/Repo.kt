package app.cartv.tv.data

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.cartv.tv.CarTvApp
import app.cartv.tv.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import coil.imageLoader
import java.io.File
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Single global data plane of the app. */
class Repo(internal val app: Context) {

    val prefs = Prefs(app)
    private val api = Api()
    internal val cache = ChannelCache(File(app.filesDir, "channels.json"))
    internal val queue = ReportQueue(File(app.filesDir, "reports.jsonl"))
    val dead = DeadTracker(initial = prefs.dead, fails = prefs.fails)
    val probeStats = ProbeStats()
    val skips = SkipTracker(initial = prefs.skips)
    private val watchQueue = LineQueue(File(app.filesDir, "watch.jsonl"), 2000, WatchRecord.serializer())
    private var watchFlushJob: Job? = null
    private var started = false
    private var lastForegroundRefresh = 0L

    val uiMem = UiMemory()
    @Volatile var visibleIds: List<String> = emptyList()
    internal val lastProbeAt = ConcurrentHashMap<String, Long>()
    internal val prober = Prober(api.client)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val refreshMutex = Mutex()
    private val flushMutex = Mutex()
    private val healthMutex = Mutex()
    val radio by lazy { RadioRepo(app, this) }

    val list = MutableStateFlow<ChannelList?>(null)
    /** last server contact ≥500 or unreachable → shell shows the offline banner. */
    val serverOk = MutableStateFlow(true)
    val movies  = MutableStateFlow(prefs.movies)
    /** macro bucket of the picker language, remembered. */
    val chanLang = MutableStateFlow(prefs.chanLang ?: Categories.bucketOf(prefs.lang))
    val licence = MutableStateFlow(LicStatus(LicState.Grace))
    val favOrder = MutableStateFlow(prefs.favOrder)
    val favorites = MutableStateFlow(prefs.favOrder.toSet())
    val hidden = MutableStateFlow(prefs.hidden)
    val deadSnap = MutableStateFlow(dead.snapshot())
    val deviceShort = MutableStateFlow("") // filled by DeviceId.resolve
    val busy = MutableStateFlow(false)     // keyboard code submit in flight
    /** Bottom system-gesture inset in px, from MainActivity. */
    val systemGestureBottom = MutableStateFlow(0)
    /** true while playback is active. */
    val playbackActive = MutableStateFlow(false)
    /** Shell activity visibility. */
    val foreground = MutableStateFlow(true)
    /** OTA pipeline, living as long as the app. */
    val updater = Updater(app, prefs, api, { prefs.token }, scope, playbackActive, foreground)
    /** Code-pack updates. */
    private val codePack = CodePack(
        app, api, { prefs.token }, scope,
        // Apply-time safety gate: a freshly-prepared generation waits until the visible
        // app is backgrounded and not touching any media path (player chain OR a
        // playing radio station) and no update download/install/save is running.
        idle = {
            val u = updater.state.value
            !foreground.value && !playbackActive.value && // never while visibly/playback active
            (app as? CarTvApp).let { it == null || !it.playerLazy.isInitialized() || it.playerLazy.value.currentStation == null } &&
            u !is UpdateState.Downloading && u !is UpdateState.Installing && !updater.saving
        }
    )

    /** Lazily resolved device identity; publishes the short id and caches the full one. */
    internal val identity: Deferred<DeviceIdentity> = scope.async(start = CoroutineStart.LAZY) {
        DeviceId.resolve(app, prefs).also {
            deviceShort.value = it.short
            deviceId = it.id                      // cached: licence checks never touch disk
        }
    }
    /** Cached device id for the synchronous licence check in receiveLic.
     *  Null until [identity] completes. */
    @Volatile private var deviceId: String? = null

    val immersive = MutableStateFlow(0)

    /** hello/activation body; awaits the resolved identity. */
    private suspend fun body(code: String? = null): HelloBody {
        val ident = identity.await()
        return HelloBody(code, ident.id, ident.source,
            Build.MODEL ?: "", Build.VERSION.RELEASE ?: "",
            "0.7.7", prefs.installSecret,
            CodePack.shellVersion(app))
    }

    // ── refresh ───────────────────────────────────────────────────────────────

    /** Anchors the clock offset on a plausible server time in Unix seconds. */
    private fun noteServerTime(signedNow: Long?) {
        // Rejects null and values below 1.5e9 s, such as zero or a millisecond mix-up read as
        // seconds.
        if (signedNow == null || signedNow < 1_500_000_000L) return
        prefs.clockOffset = ClockLogic.offset(signedNow, nowSec())
        prefs.clockSyncedAt = nowSec()
    }

    private fun nowSec(): Long = System.currentTimeMillis() / 1000

    internal suspend fun refreshAll() = refreshMutex.withLock {
        // auth guard: /device/status before hello; a 401 triggers a re-hello
        var token = prefs.token
        if (token == null) {
            token = if (hello()) prefs.token else null
        } else {
            val st = api.status(token, "0.7.7", CodePack.shellVersion(app))
            noteResp(st)
            when {
                // On no response the old token is still used for this cycle's fetch.
                st == null -> Unit                               // server/network down this cycle
                st.code == 401 -> { if (hello()) token = prefs.token }   // rejected mid-life → re-hello
                st.code == 200 -> {
                    // An unparsable 200 body is ignored and the current token is kept.
                    val auth = try { appJson.decodeFromString(AuthResp.serializer(), st.body) } catch (e: Exception) { null }
                    auth?.let { applyAuth(it, st) }
                }
            }
        }
        var appliedFresh = false
        if (token != null) {
            appliedFresh = fetchChannels(token)
            flushReports(token)
            // Update and code-pack checks run only after the channel list was confirmed or
            // replaced.
            if (appliedFresh) {
                scope.launch {
                    updater.check(false)
                    codePack.check()
                }
            }
        }

        // Fallback M3U only when /channels gave nothing fresh and the current list
        // is missing, empty or older than a day.
        if (!appliedFresh && !prefs.disabled) {
            val cur = list.value
            // The fallback also runs with no token, as long as the list is missing, empty, or more
            // than a day old.
            if (cur == null || cur.channels.isEmpty() || System.currentTimeMillis() - prefs.cacheTime > DAY) fallbackRefresh()
        }
    }

    /** Server-config path of refreshAll; true when the current list is confirmed or replaced. */
    private suspend fun fetchChannels(token: String): Boolean {
        // The ETag is sent only when a list is already loaded. With no list, a 304 would confirm
        // nothing, so the first fetch always asks for the full body.
        val r = api.channels(token, etag = if (list.value == null) null else prefs.etag)
        noteResp(r)
        if (r == null) return false
        // A 304 moves cacheTime forward, which keeps the day-old check in refreshAll from falling
        // back to M3U while the server copy is current.
        if (r.code == 304) {
            prefs.cacheTime = System.currentTimeMillis()
            return true                                               // 304 = verified current
        }
        // 402 = licence lockout; other failures keep the current list.
        if (r.code == 402) { onLicenceRequired(r.body, r.date); return false }
        if (r.code == 401) { hello(); return false }
        if (r.code != 200) return false
        val fresh = try {
            appJson.decodeFromString(ChannelList.serializer(), r.body)
        } catch (e: Exception) { null } ?: return false
        // Kill switch: parsed but not displayed; no cache write.
        noteDisabled(fresh.disabled)
        // Returning true also suppresses the M3U fallback, so a disabled list is never rebuilt
        // locally.
        if (fresh.disabled) return true
        // An empty server list never replaces a non-empty one.
        val cur0 = list.value
        // Returning true here counts as "confirmed", so refreshAll will not replace the current
        // list with the M3U fallback either.
        if (fresh.channels.isEmpty() && cur0 != null && cur0.channels.isNotEmpty()) return true
        withContext(Dispatchers.IO) { cache.save(fresh) }
        list.value = fresh
        // Without a server ETag, the list version is used as a quoted ETag, e.g. version 42 gives
        // "42" with the quotes.
        prefs.etag = r.etag ?: "\"${fresh.version}\""
        prefs.cacheTime = System.currentTimeMillis()
        return true
    }

    /**
     * Downloads the M3U sources of the current list (or the bundled defaults). Without a
     * verified list, freshly parsed entries are marked unverified.
     */
    private suspend fun fallbackRefresh() {
        val cur = list.value
        val sources = cur?.sources?.takeIf { it.isNotEmpty() } ?: Defaults.SOURCES
        val known = cur?.channels.orEmpty()
        // A list where every entry is unverified came from an earlier fallback. It is rebuilt from
        // scratch instead of being merged into.
        val keepKnown = known.any { !it.unverified }        // genuine verified list vs bootstrap residue
        var merged = if (keepKnown) known else emptyList()
        var got = false
        for (s in sources) {
            val body = api.download(s.url) ?: continue
            val parsed = M3u.toChannels(M3u.parse(body), s.group)
            merged = if (keepKnown) M3u.mergeKnown(merged, parsed)
                     else M3u.merge(merged, parsed.map { it.copy(unverified = true) })
            got = true
        }
        // If no source downloaded, the current list, ETag and cacheTime are left as they were.
        if (!got) return
        val ver = cur?.version ?: 0L
        val generated = Instant.now().toString()
        val ls = ChannelList(ver, generated, sources,
            groups = M3u.groupsOf(merged, sources.mapNotNull { it.group }.distinct()), channels = merged)
        withContext(Dispatchers.IO) { cache.save(ls) }
        list.value = ls
        // Clearing the ETag makes the next /channels call fetch a full body instead of a 304.
        prefs.etag = null            // force full refetch once server up
        prefs.cacheTime = System.currentTimeMillis()
    }

    private suspend fun flushReports(token: String) = flushMutex.withLock {
        flushWatch(token)                          // watch records ride the same flush (own endpoint)
        // Batches of up to 500 are removed only after a 200. Any other result, or no response,
        // leaves them queued for the next flush.
        while (true) {
            val batch = queue.peek(500)
            if (batch.isEmpty()) break
            val r = api.report(token, batch)
            noteResp(r)
            if (r?.code == 402) { onLicenceRequired(r.body, r.date); break }
            if (r?.code == 200) queue.remove(batch.size) else break
        }
    }

    /** Drain the local watch log. Same 402 backoff as flushReports. */
    private suspend fun flushWatch(token: String) {
        var batch = watchQueue.peek(200)
        if (batch.isEmpty()) return
        var r = api.watch(token, batch)
        while (true) {
            noteResp(r)
            if (r?.code == 402) { onLicenceRequired(r.body, r.date); break }
            // A failed batch stays at the head of the log and is resent on the next flush.
            if (r?.code != 200) break
            watchQueue.remove(batch.size)
            batch = watchQueue.peek(200)
            if (batch.isEmpty()) break
            r = api.watch(token, batch)
        }
    }

    /** @return true only when a fresh token is stored. */
    private suspend fun hello(): Boolean {
        // Set before the hello call so receiveLic can verify the returned licence against this
        // device, not just decode it.
        deviceId = identity.await().id   // synchronous licence checks need the id
        val r = api.hello(body())
        noteResp(r)
        if (r?.code == 200) {
            val auth = try {
                appJson.decodeFromString(AuthResp.serializer(), r.body)
            } catch (e: Exception) { null } ?: return false
            if (auth.token == null) return false
            applyAuth(auth, r)
            return true
        }
        return false
    }

    /** Apply clock, token, movies flag, licence, name and kill switch from an auth body. */
    private fun applyAuth(auth: AuthResp, resp: Resp? = null) {
        // The signed server time is preferred. The HTTP Date header is used only when the body
        // carries no time.
        noteServerTime(auth.now ?: ClockLogic.parseHttpDate(resp?.date))
        auth.token?.let { prefs.token = it }
        auth.movies?.let { prefs.movies = it }
        receiveLic(auth.lic)
        // Recomputed even when no licence came back, because the movies flag may have changed.
        recomputeLicence(); auth.name?.let { prefs.name = it }
        noteDisabled(auth.disabled)
    }

    /** Persist the kill-switch flag; when set, stop playback and scrub local content. */
    private fun noteDisabled(value: Boolean?) {
        value ?: return
        prefs.disabled = value
        if (value) {
            // Stop audio now, then scrub cache.
            // `list=null` suppresses stale lists if a response was already in flight.
            radio.wipe()
            // The player is stopped on the main thread. The radio and the cache are wiped at once
            // on the calling thread.
            Handler(Looper.getMainLooper()).post {
                (app as? CarTvApp)?.playerLazy?.value?.stop()
            }
            cache.wipe()
            list.value = null
            prefs.etag = null
        }
    }

    /** Record transport reachability for the offline banner. <500 = the server answered
     *  (reachable); null (unreachable) or ≥500 = the shell shows the banner. */
    private fun noteResp(r: Resp?) {
        // Codes such as 401, 402 or 404 still count as reachable. Only no response or a 5xx raises
        // the banner.
        serverOk.value = r != null && r.code < 500
    }

    fun onLicenceRequired(body: String, date: String? = null) {
        noteServerTime(ClockLogic.parseHttpDate(date))
        val auth = try { appJson.decodeFromString(AuthResp.serializer(), body) } catch (e: Exception) { null }
        receiveLic(auth?.lic); noteDisabled(auth?.disabled)
        // forcedLock is set only when the licence has not already evaluated to Expired. A later
        // valid licence clears it in receiveLic.
        if (licence.value.state != LicState.Expired) { prefs.forcedLock = true; recomputeLicence() }
    }

    private fun receiveLic(token: String?) {
        // A null or blank licence leaves the stored one in place.
        if (token.isNullOrBlank()) return
        // Verify against the cached device id when known; otherwise only decode.
        val id = deviceId
        if (id != null) {
            // A null result rejects the token, and the stored licence and forcedLock stay
            // unchanged.
            if (LicenseCodec.verify(token, id) == null) return       // bad sig/expiry/other device
        } else if (LicenseCodec.decode(token) == null) return        // id not yet cached: decode only
        prefs.lic = token
        prefs.forcedLock = false // server sent a fresh valid lic; forcedLock was transient
        recomputeLicence()
    }

    // ── activation ────────────────────────────────────────────────────────────

    suspend fun activate(code: String?): ActivateResult {
        busy.value = true
        try {
            val r = api.activate(body(code), prefs.token)
            noteResp(r)
            // A 5xx is reported as Unreachable, like no response, not as Error.
            if (r == null || r.code >= 500) return ActivateResult.Unreachable
            return when (r.code) {
                200 -> {
                    val auth = try { appJson.decodeFromString(AuthResp.serializer(), r.body) } catch (e: Exception) { null }
                    auth?.let { applyAuth(it, r) }
                    // no movies flag from the server → movies unlocked
                    if (auth?.movies == null) {
                        prefs.movies = true
                        recomputeLicence()
                    }
                    // Activation may not return a token. In that case a hello runs in the
                    // background to get one.
                    scope.launch { if (prefs.token == null) hello() }
                    ActivateResult.Ok
                }
                400 -> ActivateResult.BadCode
                429 -> ActivateResult.TooMany
                else -> ActivateResult.Error
            }
        } finally {
            busy.value = false
        }
    }

    suspend fun refreshToken(): Boolean = hello()

    fun recomputeLicence() {
        // graceStart is set once, on the first evaluation, and never reset here.
        if (prefs.graceStart <= 0) prefs.graceStart = nowSec()
        val tok = prefs.lic
        val data = tok?.let { LicenseCodec.decode(it) }
        // Effective time from the synced server clock offset.
        val (effNow, clockFrozen) = ClockLogic.effective(nowSec(), prefs.clockOffset, prefs.clockSyncedAt)
        val st = LicenseLogic.evaluate(data, effNow, prefs.graceStart, prefs.forcedLock, clockFrozen, nowSec())
        licence.value = st
        // movies gate: an expired licence always locks movies.
        val trusted = if (data != null && st.state == LicState.Valid) data.m else prefs.movies
        movies.value = trusted && st.state != LicState.Expired
    }

    fun moviesLocked() {
        prefs.movies = false
        movies.value = false
    }

    // ── lifecycle ─────────────────────────────────────────────────────────────

    fun start() {
        // Guards against a second call, which would start duplicate loops.
        if (started) return
        started = true
        recomputeLicence()
        scope.launch {
            while (true) {
                delay(30_000)
                recomputeLicence()
            }
        }
        scope.launch {
            // Loading the disk cache before the refresh loop starts means list.value is non-null
            // on the first /channels call, so the stored ETag can be used.
            list.value = withContext(Dispatchers.IO) { loadCache() }
            updater.cleanup()
            launch(Dispatchers.IO) { housekeep() }
            // Waiting for identity before the first refresh caches deviceId, so a licence in the
            // first status reply is verified rather than only decoded.
            withContext(Dispatchers.IO) { awaitIdentity() }
            // The foreground collect below makes the first refresh; this loop the ones after it.
            launch { refreshForever() }
            launch {
                while (true) {
                    // The first health check runs one hour after start, not right away.
                    delay(HOUR)
                    runHealthCheck()
                }
            }
            // Reports are also flushed on their own every HEALTH_EVERY (6 h), besides the refresh
            // cycle.
            launch {
                while (true) {
                    delay(HEALTH_EVERY)
                    prefs.token?.let { flushReports(it) }
                }
            }
            launch {
                // foreground starts as true, so this collect triggers one refresh right away.
                // refreshMutex serializes it with the loop above.
                foreground.collect { if (it) onForeground() }
            }
            launch {
                while (true) {
                    delay(DAY)
                    updater.check(false)
                }
            }
            // A pending install is retried whenever playback or visibility changes.
            launch { watchState() }
            // A code pack that ran this long without crashing is confirmed.
            launch { delay(CodePack.CONFIRM_AFTER_MS); CodePack.confirm(app) }
        }
    }

    /** Refreshes at most once a minute when the shell returns to the foreground. */
    fun onForeground() {
        val now = System.currentTimeMillis()
        // Returning to the foreground more often than once every 60 s does not trigger another
        // refresh.
        if (started && now - lastForegroundRefresh >= 60_000L) {
            lastForegroundRefresh = now
            refreshNow()
        }
    }

    fun refreshNow() {
        scope.launch { refreshAll() }
    }

    fun checkUpdate() {
        scope.launch { updater.check(true) }
    }

    // ── channel accessors ─────────────────────────────────────────────────────

    fun channel(id: String): Channel? = list.value?.channels?.firstOrNull { it.id == id }

    fun toggleFavorite(id: String) {
        setFavOrder(FavOrder.toggle(favOrder.value, id))
    }

    fun moveFavToFront(id: String) {
        setFavOrder(FavOrder.moveToFront(favOrder.value, id))
    }

    /**
     * The ordered list and the set are written together so favorites always matches favOrder.
     */
    private fun setFavOrder(newOrder: List<String>) {
        favOrder.value = newOrder
        favorites.value = newOrder.toSet()
        prefs.favOrder = newOrder
        prefs.favorites = newOrder.toSet()
    }

    fun hideChannel(id: String) {
        hidden.value = hidden.value + id
        prefs.hidden = hidden.value
    }
    fun unhideChannel(id: String) {
        hidden.value = hidden.value - id
        prefs.hidden = hidden.value
    }

    fun setChanLang(bucket: String) {
        prefs.chanLang = bucket
        chanLang.value = bucket
    }

    /** The language chips' call form (SelectableRowContent): the channel language bucket. */
    fun selectFilter(bucket: String) = setChanLang(bucket)

    fun requestImmersive() {
        // A counter is used because StateFlow drops a value equal to the current one, so each
        // request must change it.
        immersive.value = immersive.value + 1
    }

    // ── reports ───────────────────────────────────────────────────────────────

    fun reportPlay(s: Stream, ok: Boolean, error: String?, ms: Long, flush: Boolean = false) {
        queue.add(Report(s.id, s.url, ok, "play", error, ms, Instant.now().toString()))
        if (ok) dead.markAlive(s.id) else dead.recordPlayFailure(s.id)
        refreshDead()
        prefs.token?.let { t ->
            if (flush || queue.size() >= 10) scope.launch { flushReports(t) }
        }
    }

    fun reportSoft(s: Stream, error: String) {
        queue.add(Report(s.id, s.url, false, "play", error, 0L, Instant.now().toString()))
        skips.skip(s.id)
        prefs.skips = skips.snapshot()
        prefs.token?.let { t -> scope.launch { flushReports(t) } }
    }

    private fun refreshDead() {
        val snap = dead.snapshot()
        deadSnap.value = snap
        prefs.dead = snap
        prefs.fails = dead.failSnapshot()
    }

    /** Probes a planned set of channels, at most two at a time; skipped while throttled or already running. */
    suspend fun runHealthCheck() {
        // Throttling is checked before tryLock, so a throttled call never takes the mutex. A run
        // already in progress makes later calls return at once.
        if (!ProbePlan.canRun(System.currentTimeMillis(), prefs.lastHealth, playbackActive.value) || !healthMutex.tryLock()) return
        try {
            val byId = (list.value?.channels ?: emptyList()).associateBy { it.id }
            // Only the first 30 visible ids are offered to the planner.
            val plan = ProbePlan.select(prefs.favorites, prefs.recent, visibleIds.take(30), byId, lastProbeAt,
                System.currentTimeMillis())
            AppLog.i("probe", "run planned=${plan.size} lastHour=${probeStats.lastHour()}")
            if (plan.isEmpty()) {
                prefs.lastHealth = System.currentTimeMillis()
                return
            }
            // Two permits mean at most two probes run at the same time.
            val gate = Semaphore(2)
            val ran = Ref.IntRef()
            val aborted = Ref.BooleanRef()
            probeAll(plan, gate, aborted, ran)
            refreshDead()
            // After an aborted run, lastHealth is left unchanged, so the next attempt is not
            // throttled by it.
            if (!aborted.element) prefs.lastHealth = System.currentTimeMillis()
            AppLog.i("probe", "run done ran=${ran.element} aborted=${aborted.element} lastHour=${probeStats.lastHour()}")
            prefs.token?.let { flushReports(it) }
        } finally {
            healthMutex.unlock()
        }
    }

    // ── watch analytics ───────────────────────────────────────────────────────

    /** Flat context shared by every watch record of one app process. */
    fun watchMeta(
        kind: String, id: String? = null, title: String? = null, genre: String? = null, name: String? = null,
        country: String? = null, jobKey: String? = null,
    ) = WatchMeta(kind, id, null, title ?: name, genre, country, jobKey, uiClass(), chanLang.value)

    /** Tracker whose records are queued and flushed in the background. */
    fun newWatchTracker() = WatchTracker { rec ->
        watchQueue.add(rec)
        scheduleWatchFlush()
    }

    /** At most one pending watch flush, 20 s after the first queued record. */
    private fun scheduleWatchFlush() {
        // Records added while a flush is pending ride along with it. No second timer is started.
        if (watchFlushJob?.isActive == true) return
        watchFlushJob = scope.launch {
            delay(20_000)
            prefs.token?.let { flushMutex.withLock { flushWatch(it) } }
        }
    }

    // ── TV screens ────────────────────────────────────────────────────────────

    private val channelFilter = ChannelFilter()

    /** What the TV home shows for group g, search q and language chip lang (ChannelFilter.compute). */
    fun filter(g: String, q: String, lang: String): FilterOut = channelFilter.compute(
        list.value, favorites.value, { dead.isChannelDead(it) }, FilterParams(g, q, lang), lastWatched.value,
        hidden.value, favOrder.value,
    )

    /** Emits whenever something filter reads changes: the list, favourites, hidden or dead channels. */
    val filterInputs: Flow<Unit> = combine(list, favOrder, hidden, deadSnap) { _, _, _, _ -> }

    fun refresh() = refreshNow()

    fun toggleFav(id: String) = toggleFavorite(id)

    /** The channel watched last (prefs.lastChannelId), also across starts. */
    val lastWatched = MutableStateFlow(prefs.lastChannelId).also { uiMem.lastWatched = it.value }

    fun setLastChannel(id: String) {
        prefs.lastChannelId = id
        uiMem.lastWatched = id
        lastWatched.value = id
    }

    /** True while the player's report panel is open. */
    val reporting = MutableStateFlow(false)

    fun setReporting(open: Boolean) {
        reporting.value = open
    }

    /** A channel ran out of streams (count: how many in a row); its play reports go out now. */
    fun reportFailure(request: Any, channelId: String, count: Int) {
        AppLog.i("player", "channel $channelId failed ($count in a row)")
        prefs.token?.let { t -> scope.launch { flushReports(t) } }
    }

    /** A user's report on a channel: one queued report per stream, sent at once. */
    fun report(ctx: Context, ch: Channel, reason: String) {
        val at = Instant.now().toString()
        for (s in ch.streams) queue.add(Report(s.id, s.url, false, "play", reason, 0L, at))
        prefs.token?.let { t -> scope.launch { flushReports(t) } }
        Toast.makeText(ctx, R.string.report_sent, Toast.LENGTH_SHORT).show()
    }

    // ── device ────────────────────────────────────────────────────────────────

    fun token(): String? = prefs.token

    fun apiClient() = api.client

    fun hasMic(): Boolean = app.packageManager.hasSystemFeature("android.hardware.microphone")

    /** Errors while querying connectivity count as online. */
    fun isOnline(): Boolean = try {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val net = cm.activeNetwork
        val caps = if (net != null) cm.getNetworkCapabilities(net) else null
        caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } catch (t: Throwable) {
        // Any failure while querying connectivity is treated as online.
        true
    }

    fun uiClass(): String {
        val um = app.getSystemService(UiModeManager::class.java)
        var car = false
        if (um != null) {
            // A failure while reading the UI mode leaves car set to false.
            try {
                if (um.currentModeType == Configuration.UI_MODE_TYPE_CAR) car = true
            } catch (t: Throwable) {
            }
        }
        return UiClassifier.classify(prefs.deviceSource, car, app.resources.configuration.smallestScreenWidthDp)
    }

    /** Byte size of the app's private data directory. */
    fun storageBytes(): Long = Housekeeping.dirSize(File(app.applicationInfo.dataDir))

    /**
     * Clear content caches WITHOUT logging out or touching prefs/licence:
     * artwork (mem+disk), the app cache directory, and resets the update state to idle.
     */
    suspend fun clearCaches() {
        withContext(Dispatchers.IO) {
            val loader = app.imageLoader            // artwork (mem+disk)
            loader.memoryCache?.clear()
            loader.diskCache?.clear()
            Housekeeping.clearCaches(app.cacheDir)
            // Only the update state is reset here. Prefs, token and licence are untouched.
            updater.state.value = UpdateState.Idle
        }
    }

    companion object {
        /**
         * 24 h in ms.
         */
        private const val DAY = 86_400_000L
        /**
         * 6 h in ms.
         */
        private const val HEALTH_EVERY = 21_600_000L
        /**
         * 1 h in ms.
         */
        private const val HOUR = 3_600_000L
        /**
         * 30 min in ms: the refresh interval.
         */
        private const val STATUS_EVERY = 1_800_000L

        // The lambdas of radio, updater, codePack and newWatchTracker as statics, as RepoSupplier and
        // DispatchCallback call them.
        @JvmStatic fun createRadio(repo: Repo) = RadioRepo(repo.app, repo)

        @JvmStatic fun updaterToken(repo: Repo) = repo.prefs.token

        @JvmStatic fun codePackToken(repo: Repo) = repo.prefs.token

        @JvmStatic fun codePackAllowed(repo: Repo): Boolean = with(repo) {
            val u = updater.state.value
            !foreground.value && !playbackActive.value &&
            (app as? CarTvApp).let { it == null || !it.playerLazy.isInitialized() || it.playerLazy.value.currentStation == null } &&
            u !is UpdateState.Downloading && u !is UpdateState.Installing && !updater.saving
        }

        @JvmStatic fun enqueueWatch(repo: Repo, rec: WatchRecord): Any {
            repo.watchQueue.add(rec)
            repo.scheduleWatchFlush()
            return Unit
        }
    }
}
