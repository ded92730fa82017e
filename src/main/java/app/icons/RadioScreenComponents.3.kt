package app.icons

import androidx.compose.ui.Modifier as FillElement
import v.v_2.align as HorizontalAlignElement
import app.cartv.tv.data.JobResp
import app.cartv.tv.data.Repo
import effects.RepoEffect
import k2.q
import m0.*
import progress.JobProgress

/**
 * Holds the JobCard and LockScreen screens and the content lambdas their buttons draw.
 */
object RadioScreenComponents {
    // Composable content lambdas shared by the functions of this screen.
    lateinit var firstContent: u0.a_2
    lateinit var secondContent: u0.a_2
    lateinit var thirdContent: u0.a_2
    lateinit var fourthContent: u0.a_2
    lateinit var lockBackIconContent: u0.a_2
    lateinit var sixthContent: u0.a_2
    lateinit var seventhContent: u0.a_2
    lateinit var eighthContent: u0.a_2
    lateinit var ninthContent: u0.a_2
    lateinit var tenthContent: u0.a_2
    lateinit var eleventhContent: u0.a_2
    lateinit var twelfthContent: u0.a_2
    lateinit var thirteenthContent: u0.a_2
    lateinit var fourteenthContent: u0.a_2
    lateinit var fifteenthContent: u0.a_2
    lateinit var sixteenthContent: u0.a_2
    lateinit var backIconContent: u0.a_2
    lateinit var playButtonContent: u0.a_2
    lateinit var secondaryButtonContent: u0.a_2
    lateinit var twentiethContent: u0.a_2
    lateinit var twentyFirstContent: u0.a_2
    lateinit var twentySecondContent: u0.a_2
    lateinit var twentyThirdContent: u0.a_2
    lateinit var twentyFourthContent: u0.a_2
    lateinit var twentyFifthContent: u0.a_2
    lateinit var twentySixthContent: u0.a_2
    lateinit var twentySeventhContent: u0.a_2

    init { assignContents(this) }

    // What ChannelScreenLambda, ComponentLambda and SearchBarLambda (Java) call on RadioScreenComponents.kt's file class:
    // its functions, and PlayerScreenKt.kt's content lambdas.
    @JvmStatic @androidx.compose.runtime.Composable
    fun ChannelDetailDialog(repo: Repo, channel: app.cartv.tv.data.Channel, onDismiss: () -> Unit, onPlay: (app.cartv.tv.data.Stream?) -> Unit) =
        app.icons.ChannelDetailDialog(repo, channel, onDismiss, onPlay)

    @JvmStatic @androidx.compose.runtime.Composable
    fun LanguagePicker(viewModel: MoviesViewModel) = app.icons.LanguagePicker(viewModel)

    @JvmStatic @androidx.compose.runtime.Composable
    fun VoiceStatus(viewModel: MoviesViewModel) = app.icons.VoiceStatus(viewModel)

    /** ComponentLambda's third view-model slot: the file's third view-model composable, the busy overlay. */
    @JvmStatic @androidx.compose.runtime.Composable
    fun ActionsRow(viewModel: MoviesViewModel) = VoiceBusyStatus(viewModel)

    @JvmField val composableLambda10 = app.icons.composableLambda10

    /** SearchBarLambda's second close button: the file's other "Close" (ComposeLambdaGroup 5, beside composableLambda10's 3). */
    @JvmField val ContentPadding = composableLambda12

    @JvmField val ContentColor = app.icons.ContentColor

    // SearchResultsContent's section items, PlayerScreenKt.kt's lazy-item lambdas: a divider, the active-jobs,
    // continue-watching and watch-now headers.
    @JvmField val LabelStyle = app.icons.LabelStyle
    @JvmField val composableLambda17 = app.icons.composableLambda17
    @JvmField val composableLambda20 = app.icons.composableLambda20
    @JvmField val suggestionsHeader = composableLambda21

    /**
     * Shows the job whose id equals viewModel.activeJobId. The layout is a header row with a back
     * button, then a body column with the title, the status text, a progress bar while the job is
     * preparing, queued or has no response, and the play and secondary buttons. Without a matching
     * job only ViewModelEffect runs.
     */
    @JvmStatic
    fun JobCard(viewModel: MoviesViewModel, composer: m0.p_2, changed: Int) {
        composer.W(-419274534)
        // viewModel is checked here only when bits 6 of changed are clear: composer.h(viewModel)
        // true gives 4, false gives 2. With changed = 0 and h false, dirty = 2, and (2 and 3) == 2
        // lets the next test skip the body if composer.B() is true.
        val dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
        if ((dirty and 3) != 2 || !composer.B()) {
            // activeJobId must hold a String or null; any other value throws ClassCastException
            // here.
            val selectedId = viewModel.activeJobId.getValue() as String?
            val job = viewModel.getJobs().firstOrNull { it.id == selectedId }
            val empty = m0.l_2.a
            if (job == null) {
                // No job matches the selected id: only run the effect and stop here.
                composer.U(-842607271)
                val changedViewModel = composer.h(viewModel)
                var effect = composer.K()
                // A new ViewModelEffect is made only when viewModel changed or composer.K()
                // returned the empty marker; otherwise the earlier value is passed on.
                if (changedViewModel || effect === empty) {
                    effect = ViewModelEffect(viewModel, null, 0)
                    composer.e0(effect)
                }
                m0.d_2.e(effect as d9.e_2<*, *, *>, q8.x_2.a, composer)
                composer.p(false)
                // This path assigns scope.d itself with variant 0 and returns, so the assignment
                // at the end of the function is not reached for a missing job.
                val scope = composer.t()
                if (scope != null) {
                    scope.d = ViewModelRecompose(viewModel, changed, 0)
                    return
                }
                return
            }
            composer.U(-861542040)
            composer.p(false)
            val resp: JobResp? = job.resp
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val columnPolicy = v.s_2.a(v.i_2.c, y0.b_2.y, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = y0.a_2.c(composer, fillMaxSize)
            val constructor = w1.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = w1.j_2.f
            m0.d_2.T(setMeasurePolicy, columnPolicy, composer)
            val setLocals = w1.j_2.e
            m0.d_2.T(setLocals, columnLocals, composer)
            val setKeyHash = w1.j_2.g
            if (composer.O || composer.K() != columnKeyHash) {
                q.l_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = w1.j_2.d
            m0.d_2.T(setModifier, columnModifier, composer)
            val modifier = y0.n_2.a
            val headerModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 8f, 4f
            )
            val centerVertically = y0.b_2.w
            val headerPolicy = v.a1_2.b(v.i_2.a, centerVertically, composer, 48)
            val headerKeyHash = composer.P
            val headerLocals = composer.m()
            val headerRowModifier = y0.a_2.c(composer, headerModifier)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            m0.d_2.T(setMeasurePolicy, headerPolicy, composer)
            m0.d_2.T(setLocals, headerLocals, composer)
            if (composer.O || composer.K() != headerKeyHash) {
                q.l_2.j(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            m0.d_2.T(setModifier, headerRowModifier, composer)
            // The back action follows the same rule and is rebuilt only when viewModel changes.
            val changedViewModel = composer.h(viewModel)
            var onBack = composer.K()
            if (changedViewModel || onBack === empty) {
                onBack = ViewModelAction(viewModel, 4)
                composer.e0(onBack)
            }
            j0.m3_2.c(
                onBack as d9.a_2<*>, androidx.compose.foundation.layout.c_2.j(modifier, 60f), false, null,
                backIconContent, composer, 196656, 28
            )
            composer.p(true)
            val bodyModifier = androidx.compose.foundation.layout.c_2.d(v.v_2.a(modifier), 1.0f)
            val spacing = 16f
            val paddedBodyModifier = androidx.compose.foundation.layout.a_2.h(bodyModifier, spacing)
            val centerHorizontally = y0.b_2.z
            // Children of the body column are spaced 16 apart and centered horizontally.
            val bodyPolicy = v.s_2.a(v.f_2(spacing, false, v.h(2, 1)), centerHorizontally, composer, 54)
            val bodyKeyHash = composer.P
            val bodyLocals = composer.m()
            val bodyColumnModifier = y0.a_2.c(composer, paddedBodyModifier)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            m0.d_2.T(setMeasurePolicy, bodyPolicy, composer)
            m0.d_2.T(setLocals, bodyLocals, composer)
            if (composer.O || composer.K() != bodyKeyHash) {
                q.l_2.j(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
            }
            m0.d_2.T(setModifier, bodyColumnModifier, composer)
            j0.u4_2.b(
                job.title, null, 0L, x6.s_2.t(26), k2.k_2.q, null, 0L, null, 0L, 2, false, 3, 0, null, composer,
                199680, 3120, 120790
            )
            val statusText = jobStatusText(resp, composer)
            val statusSize = x6.s_2.t(22)
            j0.u4_2.b(
                statusText, null, (composer.k(j0.o0_2.a) as j0.m0_2).s, statusSize, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 3072, 0, 131058
            )
            val playEnabled: Boolean
            // playEnabled ends false on every branch, so the play button is enabled only through
            // resp.canPlay below. This branch covers a non-null resp in any state other than
            // preparing or queued and draws no bar.
            if (resp?.state != "preparing" && resp?.state != "queued" && resp != null) {
                composer.U(-813343660)
                playEnabled = false
                composer.p(false)
            } else {
                // Preparing jobs show their progress, queued or missing ones an indeterminate bar.
                composer.U(-793546998)
                // True only for a non-null resp, so JobProgress always receives a resp.
                if (resp?.state == "preparing") {
                    composer.U(-1826712369)
                    // The progress source is rebuilt whenever resp changes, so a new resp gets a
                    // new JobProgress.
                    val changedResp = composer.f(resp)
                    var progress = composer.K()
                    if (changedResp || progress === empty) {
                        progress = JobProgress(2, resp)
                        composer.e0(progress)
                    }
                    // The bar takes 0.6 of the available width and is 10 high; the indeterminate
                    // bar below uses the same size.
                    j0.k3_2.b(
                        progress as d9.a_2<*>,
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.d(modifier, 0.6f), 10f
                        ), 0L, 0L, 0, 0.0f, null, composer, 48
                    )
                    playEnabled = false
                    composer.p(false)
                } else {
                    composer.U(-1826708720)
                    j0.k3_2.c(
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.d(modifier, 0.6f), 10f
                        ), 0L, 0L, 0, 0.0f, composer, 6
                    )
                    playEnabled = false
                    composer.p(false)
                }
                composer.p(false)
            }
            val buttonsPolicy = v.a1_2.b(v.i_2.g(spacing), y0.b_2.v, composer, 6)
            val buttonsKeyHash = composer.P
            val buttonsLocals = composer.m()
            val buttonsModifier = y0.a_2.c(composer, modifier)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            m0.d_2.T(setMeasurePolicy, buttonsPolicy, composer)
            m0.d_2.T(setLocals, buttonsLocals, composer)
            if (composer.O || composer.K() != buttonsKeyHash) {
                q.l_2.j(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
            }
            m0.d_2.T(setModifier, buttonsModifier, composer)
            // The play handler is rebuilt when either viewModel or job changes. The last argument,
            // 0 here and 1 for the secondary handler, is all that sets the two apart.
            val changedForPlay = composer.h(viewModel) or composer.f(job)
            var onPlay = composer.K()
            if (changedForPlay || onPlay === empty) {
                onPlay = JobButtonAction(viewModel, job, 0)
                composer.e0(onPlay)
            }
            val playClick = onPlay as d9.a_2<*>
            val buttonHeight = 64f
            // Enabled only when resp is non-null and its canPlay is true.
            j0.m3_2.b(
                playClick, androidx.compose.foundation.layout.c_2.k(modifier, 220f, buttonHeight),
                if (resp != null && resp.canPlay) true else playEnabled, null, null, null, null, null,
                playButtonContent, composer, 805306416, 504
            )
            val changedForSecondary = composer.h(viewModel) or composer.f(job)
            var onSecondary = composer.K()
            if (changedForSecondary || onSecondary === empty) {
                onSecondary = JobButtonAction(viewModel, job, 1)
                composer.e0(onSecondary)
            }
            j0.m3_2.d(
                onSecondary as d9.a_2<*>, androidx.compose.foundation.layout.c_2.f(modifier, buttonHeight), false,
                null, null, null, null, secondaryButtonContent, composer, 805306416
            )
            // These three closes match, innermost first, the buttons row, the body column and the
            // outer column, each opened with composer.Y(). The header row was closed earlier.
            composer.p(true)
            composer.p(true)
            composer.p(true)
        } else {
            composer.P()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = ViewModelRecompose(viewModel, changed, 1)
        }
    }

    /**
     * Shows the PIN hint, pad and footer for repo below either a back button or, when onBack is
     * null, the lock title. RepoEffect runs whenever the body is drawn.
     */
    @JvmStatic
    fun LockScreen(repo: Repo, onBack: d9.a_2<*>?, composer: m0.p_2, changed: Int) {
        composer.W(-914787801)
        // Unlike JobCard, the repo bits are added whatever changed holds. Skipping needs bit 0x10
        // from the caller: changed = 0x10 with composer.h(repo) false gives 0x12, and 0x12 and
        // 0x13 = 18. changed = 0 gives at most 6, so the body always runs.
        val dirty = changed or (if (composer.h(repo)) 4 else 2)
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.P()
        } else {
            val empty = m0.l_2.a
            if (onBack != null) {
                composer.U(1357221375)
                val changedBack = composer.h(onBack)
                var backCallback = composer.K()
                if (changedBack || backCallback === empty) {
                    backCallback = BackCallback(onBack, 0)
                    composer.e0(backCallback)
                }
                a.a_2.a(false, backCallback as d9.a_2<*>, composer, 0, 1)
            } else {
                composer.U(-877347685)
            }
            composer.p(false)
            // RepoEffect is rebuilt only when repo changes or composer.K() returns the empty
            // marker.
            val changedRepo = composer.h(repo)
            var effect = composer.K()
            if (changedRepo || effect === empty) {
                effect = RepoEffect(repo, null, 2)
                composer.e0(effect)
            }
            m0.d_2.e(effect as d9.e_2<*, *, *>, q8.x_2.a, composer)
            val screen = screenBackground(androidx.compose.foundation.layout.c_2.c)
            val columnPolicy = v.s_2.a(v.i_2.c, y0.b_2.y, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = y0.a_2.c(composer, screen)
            val constructor = w1.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = w1.j_2.f
            m0.d_2.T(setMeasurePolicy, columnPolicy, composer)
            val setLocals = w1.j_2.e
            m0.d_2.T(setLocals, columnLocals, composer)
            val setKeyHash = w1.j_2.g
            if (composer.O || composer.K() != columnKeyHash) {
                q.l_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = w1.j_2.d
            m0.d_2.T(setModifier, columnModifier, composer)
            val modifier = y0.n_2.a
            // When onBack is set, the same action drives both this back button and the callback
            // registered above.
            if (onBack != null) {
                composer.U(-1231472492)
                j0.m3_2.c(
                    onBack,
                    androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.h(modifier, 8f), 60f),
                    false, null, lockBackIconContent, composer, 196662, 28
                )
                composer.p(false)
            } else {
                // Without a back action the screen shows its title instead.
                composer.U(479194163)
                val title = na.StringResources.string(app.cartv.tv.R.string.lock_title, composer)
                val titleModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 16f
                )
                val titleSize = x6.s_2.t(28)
                val titleWeight = k2.k_2.q
                j0.u4_2.b(
                    title, titleModifier, (composer.k(j0.o0_2.a) as j0.m0_2).o, titleSize, titleWeight, null, 0L,
                    q2.g_2(3), 0L, 0, false, 0, 0, null, composer, 199728, 0, 130512
                )
                composer.p(false)
            }
            val hintBoxModifier = v.v_2.a(modifier)
            val hintBoxPolicy = v.n_2.e(y0.b_2.m, false)
            val hintBoxKeyHash = composer.P
            val hintBoxLocals = composer.m()
            val hintBoxLayoutModifier = y0.a_2.c(composer, hintBoxModifier)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            m0.d_2.T(setMeasurePolicy, hintBoxPolicy, composer)
            m0.d_2.T(setLocals, hintBoxLocals, composer)
            if (composer.O || composer.K() != hintBoxKeyHash) {
                q.l_2.j(hintBoxKeyHash, composer, hintBoxKeyHash, setKeyHash)
            }
            m0.d_2.T(setModifier, hintBoxLayoutModifier, composer)
            // Keeps only the repo bits of dirty (mask 0xe) for the child widgets; with dirty =
            // 0x14 this passes 4, and PinDisplay receives 0xc04.
            val repoChanged = dirty and 0xe
            LockWidgets.PinDisplay(repo, app.cartv.tv.R.string.lock_hint, null, false, composer, repoChanged or 0xc00, 4)
            composer.p(true)
            val padBoxModifier = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 8f
            )
            val padBoxPolicy = v.n_2.e(y0.b_2.q, false)
            val padBoxKeyHash = composer.P
            val padBoxLocals = composer.m()
            val padBoxLayoutModifier = y0.a_2.c(composer, padBoxModifier)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            m0.d_2.T(setMeasurePolicy, padBoxPolicy, composer)
            m0.d_2.T(setLocals, padBoxLocals, composer)
            if (composer.O || composer.K() != padBoxKeyHash) {
                q.l_2.j(padBoxKeyHash, composer, padBoxKeyHash, setKeyHash)
            }
            m0.d_2.T(setModifier, padBoxLayoutModifier, composer)
            LockWidgets.PinPad(repo, null, composer, repoChanged, 2)
            composer.p(true)
            val centerHorizontally = y0.b_2.z
            LockFooter.Footer(repo, HorizontalAlignElement(centerHorizontally), composer, repoChanged, 0)
            composer.p(true)
        }
        // Both the skipped and the full path assign scope.d, always with variant 1.
        val scope = composer.t()
        if (scope != null) {
            scope.d = RepoRecompose(repo, onBack, changed, 1)
        }
    }

    // The names the Java lambdas call, forwarding to the functions that hold them.
    @JvmStatic @androidx.compose.runtime.Composable
    fun PlayerScreen(repo: Repo, player: radio.player.RadioPlayer, onMode: (AppMode) -> Unit, onTrialTap: () -> Unit) =
        RadioContent(repo, player, onMode, onTrialTap)

    @JvmStatic @androidx.compose.runtime.Composable
    fun PlayerControls(player: radio.player.RadioPlayer, action: () -> Unit) = StationBar(player, action)

    @JvmStatic @androidx.compose.runtime.Composable
    fun ListSection(
        countries: List<app.cartv.tv.data.RadioCountry>, selectedIso: String, lang: String, onClose: () -> Unit,
        onPick: (String) -> Unit,
    ) = CountryPicker(countries, selectedIso, lang, onClose, onPick)

    @JvmStatic @androidx.compose.runtime.Composable
    fun StationLogo(s: app.cartv.tv.data.Station, sizePx: Int, modifier: androidx.compose.ui.Modifier, textSizeSp: Int) =
        app.icons.StationLogo(s, sizePx, modifier, textSizeSp)

    @JvmStatic @androidx.compose.runtime.Composable
    fun FilterList(
        stations: List<app.cartv.tv.data.Station>, favoriteIds: Set<String>, currentId: String?, compact: Boolean,
        onStationClick: (app.cartv.tv.data.Station) -> Unit, onFavoriteClick: (app.cartv.tv.data.Station) -> Unit,
    ) = StationGrid(stations, favoriteIds, currentId, compact, onStationClick, onFavoriteClick)

    @JvmStatic
    fun seekRelative(player: androidx.media3.exoplayer.ExoPlayer, position: androidx.compose.runtime.MutableLongState, deltaMs: Long) =
        app.icons.seekRelative(player, position, deltaMs)

    @JvmStatic
    fun selectNextChannel(
        request: PlayRequest, repo: Repo, selected: androidx.compose.runtime.MutableState<String>, step: Int, skipDead: Boolean,
    ) = app.icons.selectNextChannel(request, repo, selected, step, skipDead)

    @JvmStatic
    fun setIntState(value: Int, state: androidx.compose.runtime.MutableIntState) = app.icons.setIntState(value, state)

    @JvmStatic
    fun downloadProgress(resp: JobResp?): Float = resp.downloadProgress()

    @JvmStatic
    fun iconFor(key: String): androidx.compose.ui.graphics.vector.ImageVector = iconForKey(key)

    @JvmStatic @androidx.compose.runtime.Composable
    fun MoviesScreen(viewModel: MoviesViewModel, modifier: androidx.compose.ui.Modifier) = playerScreen(viewModel, modifier)

    @JvmStatic @androidx.compose.runtime.Composable
    fun ModeSelector(selected: String?, onMode: (String) -> Unit) = app.icons.ModeSelector(selected, onMode)
}
