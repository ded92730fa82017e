package app.icons

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.cartv.tv.R
import app.cartv.tv.data.Api
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.CancelQueue
import app.cartv.tv.data.MResult
import app.cartv.tv.data.MoviesApi
import app.cartv.tv.data.MoviesAudio
import app.cartv.tv.data.NowStream
import app.cartv.tv.data.PickResp
import app.cartv.tv.data.QueryResp
import app.cartv.tv.data.Recent
import app.cartv.tv.data.Recorder
import app.cartv.tv.data.hardwareMuted
import app.cartv.tv.data.Release
import app.cartv.tv.data.Repo
import app.cartv.tv.data.Resume
import app.cartv.tv.data.Season
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow

/**
 * Movies screen state: search, releases, seasons, queued jobs and playback.
 */
class MoviesViewModel(@JvmField val repo: Repo) {

    var recorder: Recorder? = null
    var fromSearch: Boolean = false
    @JvmField var activeJob: Job? = null
    var pollJob: Job? = null

    /**
     * SupervisorJob keeps one failing child from cancelling the scope and the poll loop with it.
     * Main.immediate keeps state writes on the main thread and runs them without a repost when
     * already there.
     */
    @JvmField val scope = kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val api: MoviesApi = MoviesApi(
        Api(repo.apiClient()),
        repo::token,
        repo::refreshToken,
        repo::moviesLocked,
        repo::onLicenceRequired,
    )

    var query: String = ""
    /**
     * Without a saved choice, the audio track defaults from the saved language.
     */
    var audioTrack by mutableStateOf(repo.prefs.audio ?: MoviesAudio.defaultFor(repo.prefs.lang))
    var searchText by mutableStateOf("")
    val voiceStatus = mutableStateOf(VoiceState.Idle)
    var voiceState by voiceStatus

    var busy by mutableStateOf(false)
    var searchStep by mutableStateOf(0)
    var uiState by mutableStateOf<ReleasesUiState>(EmptyState.Home)
    var error by mutableStateOf<Int?>(null)
    var screen by mutableStateOf(ListItemKind.Home)
    var seasons by mutableStateOf<List<Season>>(emptyList())
    var seasonIndex by mutableStateOf(0)
    var selectedRelease by mutableStateOf<Release?>(null)
    var jobs by mutableStateOf<List<JobEntry>>(emptyList())
    var activeJobId by mutableStateOf<String?>(null)
    var recents by mutableStateOf<List<Recent>>(emptyList())
    var suggestions by mutableStateOf<List<NowStream>>(emptyList())
    var playback by mutableStateOf<MoviePlay?>(null)
    var micMuted by mutableStateOf(false)

    val cancelQueue = CancelQueue({ repo.prefs.pendingCancels }, { ViewModelCallbacks(this, 0)(it) })

    init {
        // The poll loop starts with the view model. It is not started from each job.
        scope.launch { startPolling() }
    }

    val listState = LazyListState(0, 0)
    var throttle by mutableStateOf(false)

    fun startVoice() {
        // Only one recording at a time. A call while not Idle is ignored.
        if (voiceState != VoiceState.Idle) return
        error = null
        micMuted = false
        if (!repo.hasMic()) {
            error = R.string.mic_no_device
            AppLog.i("voice", "no microphone feature")
            return
        }
        val rec = Recorder()
        recorder = rec
        voiceState = VoiceState.Recording
        activeJob = scope.launch {
            val hw = rec.hardwareMuted()
            // Only a result of 1 counts as a hardware mute and switches to text entry.
            if (hw == 1) {
                micMuted = true
                AppLog.i("voice", "hardware mic mute → text entry")
                return@launch
            }
            VoiceRecordTask(rec, this@MoviesViewModel)()
        }
    }

    fun startSearch(q: String) {
        // busy admits one query or pick at a time. A call while busy is dropped, not queued.
        if (busy) return
        query = q
        // Typed searches set fromSearch; voice searches clear it.
        fromSearch = true
        busy = true
        // searchStep is 2 while querying and 3 while picking a release.
        searchStep = 2
        error = null
        activeJob = scope.launch { MovieQueryLambda(this@MoviesViewModel, q, 0)(this) }
    }

    fun startVoiceSearch(t: String) {
        if (t.isBlank() || busy) return
        query = t
        fromSearch = false
        busy = true
        searchStep = 2
        error = null
        activeJob = scope.launch { MovieQueryLambda(this@MoviesViewModel, t, 0)(this) }
    }

    fun startJob(rel: Release, season: Int?) {
        if (busy) return
        busy = true
        searchStep = 3
        error = null
        activeJob = scope.launch { pickRelease(rel, season) }
    }

    fun startPolling() {
        // Idempotent: a second call while the loop runs does nothing.
        if (pollJob?.isActive == true) return
        pollJob = scope.launch { loop() }
    }

    // Refreshes job status every 3 s while a job is pending or a job screen is open.
    suspend fun loop() {
        while (true) {
            val pending = jobs.any { entry ->
                entry.result == null || entry.result?.state == "queued" || entry.result?.state == "preparing"
            }
            // Polling continues while a job screen is open, even once its job has settled.
            if (pending || activeJobId != null) refreshJobStatus()
            // delay is the cancellation point: cancelling pollJob or the scope ends the loop here.
            delay(3000)
        }
    }

    fun refreshJobStatus() {
        // Ids are snapshotted, so jobs added during this pass wait for the next one.
        val ids = jobs.map { it.id }
        if (ids.isEmpty()) return
        scope.launch { RefreshJobsCoroutine(ids) }
    }

    fun cancelJob(id: String) {
        // The job leaves the local list at once. The cancel stays queued until the server confirms it.
        jobs = jobs.filter { it.id != id }
        if (activeJobId == id) resetScreen()
        if (playback?.jobId == id) playback = null
        AppLog.i("movies", "cancel job $id")
        scope.launch {
            cancelQueue.cancel(id) { cancelRemote(it) }
        }
    }

    // A job that is already gone on the server counts as cancelled.
    private suspend fun cancelRemote(id: String): Boolean {
        val result = api.cancel(id)
        return result is MResult.Ok || result == MResult.NotFound
    }

    fun onResult(result: MResult<QueryResp>) {
        if (result !is MResult.Ok) {
            showError(result)
            return
        }
        val data = result.v
        when (data.kind) {
            "suggestions" -> uiState = EmptyState.Suggestions(data.intro, data.titles)
            "releases" -> {
                // An empty release list is shown as "none" on Home, not as an empty list.
                if (data.releases.isEmpty()) {
                    uiState = EmptyState.Home
                    error = R.string.movies_none
                    return
                }
                uiState = EmptyState.Releases(data.releases, data.searchId, data.total)
                scope.launch { AppLog.i("movies", "releases shown") }
            }
            "reply" -> {
                val t = data.text
                if (t == null || t.isBlank()) error = R.string.movies_none
                else uiState = EmptyState.Text(t)
            }
            "unsupported" -> {
                uiState = EmptyState.Home
                error = R.string.movies_unsupported
            }
            else -> {
                uiState = EmptyState.Home
                error = R.string.movies_none
            }
        }
    }

    fun onPicked(release: Release, pick: PickResp) {
        val jobId = pick.jobId
        if (jobId != null) {
            // The new job goes first, and any older entry with the same id is dropped, so each id
            // appears once.
            jobs = listOf(JobEntry(jobId, release.title, null)) + jobs.filter { it.id != jobId }
            activeJobId = jobId
            screen = ListItemKind.Job
            // Fetch status now rather than waiting up to 3 s for the next poll.
            refreshJobStatus()
        } else if (pick.seasons.isNotEmpty()) {
            selectedRelease = release
            seasons = pick.seasons
            seasonIndex = 0
            screen = ListItemKind.Seasons
        } else {
            error = R.string.err_generic
        }
    }

    fun play(entry: JobEntry) {
        // A job with no fetched status yet cannot be played.
        val result = entry.result ?: return
        if (!result.canPlay) return
        // Resume position comes from recents for this job id and key.
        val resume = Resume.at(recents, entry.id, result.jobKey)
        playback = MoviePlay(
            entry.id,
            result.jobKey ?: entry.id,
            result.title ?: entry.title,
            result.hls!!,
            result.token!!,
            resume,
        )
    }

    // Fetches fresh stream credentials for a playback, or null if the job can't play.
    suspend fun refreshPlay(play: MoviePlay): MoviePlay? {
        val result = api.job(play.jobId)
        if (result is MResult.Ok && result.v.canPlay) {
            val hls = result.v.hls!!
            val token = result.v.token!!
            // Only the stream URL and token are renewed; the start position is kept.
            return MoviePlay(play.jobId, play.jobKey, play.title, hls, token, play.startSec)
        }
        return null
    }

    fun saveProgress(p: MoviePlay, position: Double, duration: Double) {
        // Newest first, one entry per jobKey. The UI list updates before the save finishes.
        recents = listOf(Recent(p.jobKey, p.jobId, p.title, position, duration)) +
            recents.filter { it.jobKey != p.jobKey }
        scope.launch {
            SavePositionJob(this@MoviesViewModel, p, position, duration)()
        }
    }

    fun resetScreen() {
        when (screen) {
            ListItemKind.Home -> Unit
            ListItemKind.Seasons -> {
                screen = ListItemKind.Home
                seasons = emptyList()
            }
            ListItemKind.Job -> {
                activeJobId = null
                // Leaving a job returns to the season list while one is still held.
                screen = if (seasons.isNotEmpty() && selectedRelease != null) {
                    ListItemKind.Seasons
                } else {
                    ListItemKind.Home
                }
            }
        }
    }

    fun showError(result: MResult<*>) {
        // Every error also resets the view to Home.
        uiState = EmptyState.Home
        error = when {
            // Locked and licence results show no error text.
            result is MResult.Locked || result is MResult.LicenceRequired -> null
            result is MResult.RateLimited -> R.string.movies_rate_limited
            result is MResult.ReleaseExpired -> R.string.movies_release_expired
            result is MResult.NotFound -> R.string.movies_gone
            result is MResult.Unreachable -> R.string.err_unreachable
            result is MResult.Slow -> R.string.movies_slow
            else -> R.string.err_generic
        }
    }

    // ── members the movies screens call ──

    val moviesApi: MoviesApi get() = api
    @JvmField val loading = mutableStateOf(false)
    val nominatedSearch: Boolean get() = fromSearch
    val nominatedQuery: String get() = query

    fun setError(res: Int) { error = res }
    fun isBusy(): Boolean = busy
    @JvmName("busy") fun setBusy(value: Boolean) { busy = value }
    @JvmName("step") fun setSearchStep(step: Int) { searchStep = step }
    @JvmName("nowStreams") fun setSuggestions(list: List<NowStream>) { suggestions = list }
    @JvmName("jobList") fun setJobs(list: List<JobEntry>) { jobs = list }
    fun getAudio(): String = audioTrack
    fun search(q: String) = startSearch(q)

    /** The audio track, picked by LanguagePicker. */
    val language: String get() = audioTrack
    fun setLanguage(code: String) {
        ActionLambda(mutableStateOf(false), this, code, 8)() // saved, and the shown search rerun
    }

    /** Play from a job row. */
    fun onPicked(entry: JobEntry) = resolvePlayback(entry, null)

    /** Cancel of the busy overlay: the running query, pick or voice upload stops (ViewModelAction mode 5). */
    fun cancelJob() {
        ViewModelAction(this, 5).invoke()
    }

    fun toggleRecording(ctx: Context) {
        if (voiceState == VoiceState.Recording) stopRecording(ctx) else startVoice()
    }

    fun stopRecording(ctx: Context) {
        recorder?.stopRequested = true
    }

    /** A release of the list: a job, or the seasons of a series. */
    fun onPicked(release: Release) = startJob(release, null)

    /** An episode (file index) of the series on the seasons screen. */
    fun onEpisode(fileIndex: Int) {
        selectedRelease?.let { startJob(it, fileIndex) }
    }

    /** The next page of releases (ViewModelAction's last mode). */
    fun loadMore() {
        ViewModelAction(this, 7).invoke()
    }

    fun goHome() {
        playback = null
        activeJobId = null
        seasons = emptyList()
        screen = ListItemKind.Home
    }

    fun closePlayer() {
        playback = null
    }

    /** Opening the movies screen: queued cancels, continue watching and what plays now. */
    suspend fun loadMovies() {
        ViewModelTasks(this, 0)(scope)
        RecentMoviesLoader(this).load()
        FetchNowStreams(this)(scope)
    }

    /** A voice search left without a running recording (a hardware mute) goes back to idle. */
    suspend fun observeVoiceStatus() {
        snapshotFlow { voiceState }.collect {
            if (it == VoiceState.Recording && activeJob?.isActive != true) voiceState = VoiceState.Idle
        }
    }

    /** Fresh stream address and token for a play (a 401 of the stream), or null. */
    suspend fun resolvePlayback(play: MoviePlay?): MoviePlay? = play?.let { refreshPlay(it) }

    /** A job that can play: it is listed, opened and played. */
    fun publishPlayable(entry: JobEntry) {
        jobs = listOf(entry) + jobs.filter { it.id != entry.id }
        activeJobId = entry.id
        screen = ListItemKind.Job
        play(entry)
    }

    /** Watch now: join a running job. */
    fun join(stream: NowStream) {
        if (busy) return
        busy = true
        searchStep = 3
        error = null
        activeJob = scope.launch { JobPollTask(this@MoviesViewModel, stream)() }
    }

    /** Continue watching: the job when the entry names one, else a search for its title. */
    fun continueRecent(r: Recent) {
        val id = r.jobId
        if (id != null) join(NowStream(id, r.title)) else startSearch(r.title)
    }

    /** A queued cancel sent to the server (ViewModelTasks 0). */
    suspend fun sendCancel(id: String): Boolean = cancelRemote(id)

    /** The job poll loop (ViewModelTasks 2). */
    suspend fun pollJobs() = loop()

    /** A playback position saved (PlaybackStatsPoller). */
    fun saveRecent(play: MoviePlay, position: Double, duration: Double) = saveProgress(play, position, duration)

    /** A row of the home or seasons list opened: a running job, continue watching, watch now, an episode. */
    fun resolvePlayback(item: Any?, unused: Any?) {
        when (item) {
            is JobEntry -> { activeJobId = item.id; screen = ListItemKind.Job; play(item) }
            is Recent -> continueRecent(item)
            is NowStream -> join(item)
            is app.cartv.tv.data.Episode -> onEpisode(item.idx)
        }
    }

    /** A diagnostic line above the job list (RadioDiagList, MoviesHomeParts.kt); nothing sets it yet. */
    var radioDiag by mutableStateOf<String?>(null)

    /** The text of a string resource (HowToSteps), in the UI language (prefs.lang) that MainActivity applies. */
    val t: (Int) -> String get() = { id ->
        val conf = android.content.res.Configuration(repo.app.resources.configuration).apply { setLocale(java.util.Locale(repo.prefs.lang)) }
        repo.app.createConfigurationContext(conf).getString(id)
    }

    /** resetScreen in the call form of ViewModelCallbacks. */
    fun resetScreen(unused: Any?) = resetScreen()

    companion object {
        /** cancelRemote in the static form that CancelRemoteContinuation resumes. */
        @JvmStatic
        suspend fun cancelRemote(viewModel: MoviesViewModel, id: String): Boolean = viewModel.cancelRemote(id)
    }
}
