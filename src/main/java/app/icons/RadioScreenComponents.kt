/*
 * Collects the screen's composable content lambdas and a set of JVM-static entry points in one
 * object, so Java code can reach them as static members. Most functions only forward their
 * arguments to the same-named top-level functions in app.icons. JobCard and LockScreen drive the
 * Composer by hand. Each opens a restart group, derives dirty bits from changed, and then either
 * skips or builds nested layout nodes with remembered callbacks and effects. It then closes the
 * group and registers a restart object through updateScope. Every start call must meet its
 * matching end in order, and the content lambdas must be assigned before either function reads
 * them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.JobResp
import app.cartv.tv.data.Repo
import effects.RepoEffect
import progress.JobProgress
import shim.ColumnScopeInternals
import shim.ComposeCalls
import shim.ComposeJava
import shim.LayoutInternals.*

object RadioScreenComponents {
    // Composable content lambdas shared by the functions of this screen.
    lateinit var firstContent: ComposableLambda
    // Each lateinit field throws UninitializedPropertyAccessException if it is read before
    // assignContents has set it.
    lateinit var secondContent: ComposableLambda
    lateinit var thirdContent: ComposableLambda
    lateinit var fourthContent: ComposableLambda
    // LockScreen reads this as the content of its back icon button.
    lateinit var lockBackIconContent: ComposableLambda
    lateinit var sixthContent: ComposableLambda
    lateinit var seventhContent: ComposableLambda
    lateinit var eighthContent: ComposableLambda
    lateinit var ninthContent: ComposableLambda
    lateinit var tenthContent: ComposableLambda
    lateinit var eleventhContent: ComposableLambda
    lateinit var twelfthContent: ComposableLambda
    lateinit var thirteenthContent: ComposableLambda
    lateinit var fourteenthContent: ComposableLambda
    lateinit var fifteenthContent: ComposableLambda
    lateinit var sixteenthContent: ComposableLambda
    // JobCard reads this as the content of the back icon button in its header row.
    lateinit var backIconContent: ComposableLambda
    // JobCard uses this as the content of the 220 by 64 dp play button; secondaryButtonContent
    // fills the outlined button beside it.
    lateinit var playButtonContent: ComposableLambda
    lateinit var secondaryButtonContent: ComposableLambda
    lateinit var twentiethContent: ComposableLambda
    lateinit var twentyFirstContent: ComposableLambda
    lateinit var twentySecondContent: ComposableLambda
    lateinit var twentyThirdContent: ComposableLambda
    lateinit var twentyFourthContent: ComposableLambda
    lateinit var twentyFifthContent: ComposableLambda
    lateinit var twentySixthContent: ComposableLambda
    lateinit var twentySeventhContent: ComposableLambda

    // Kotlin runs init blocks and property initializers in declaration order, so
    // assignContents(this) runs before the @JvmField vals declared further down are assigned.
    init { assignContents(this) }

    // What ChannelScreenLambda, ComponentLambda and SearchBarLambda (Java) call on RadioScreenComponents:
    // its functions, and RadioContent.kt's content lambdas.
    @JvmStatic @androidx.compose.runtime.Composable
    fun ChannelDetailDialog(repo: Repo, channel: app.cartv.tv.data.Channel, onDismiss: () -> Unit, onPlay: (app.cartv.tv.data.Stream?) -> Unit) =
        app.icons.ChannelDetailDialog(repo, channel, onDismiss, onPlay)

    // Each forwarder needs the app.icons qualifier, because an unqualified call inside the object
    // would resolve to this member itself and recurse without end.
    @JvmStatic @androidx.compose.runtime.Composable
    fun LanguagePicker(viewModel: MoviesViewModel) = app.icons.LanguagePicker(viewModel)

    // @JvmStatic gives Java callers a static method on RadioScreenComponents, and the view model
    // is passed on unchanged.
    @JvmStatic @androidx.compose.runtime.Composable
    fun VoiceStatus(viewModel: MoviesViewModel) = app.icons.VoiceStatus(viewModel)

    /** ComponentLambda's third view-model slot: the busy overlay. */
    @JvmStatic @androidx.compose.runtime.Composable
    fun VoiceBusyStatus(viewModel: MoviesViewModel) = app.icons.VoiceBusyStatus(viewModel)

    // @JvmField exposes the value as a plain static field that Java reads without a getter; it is
    // taken from app.icons.closeLabel when the object initializes.
    @JvmField val closeLabel = app.icons.closeLabel

    /** SearchBarLambda's second close button: the other "Close" label (ComposeContentSwitch 5, beside closeLabel's 3). */
    @JvmField val secondCloseLabel = app.icons.secondCloseLabel

    // Follows the same pattern as closeLabel: a static field holding app.icons.clearIcon as read
    // at object initialization.
    @JvmField val clearIcon = app.icons.clearIcon

    // SearchResultsContent's section items, RadioContent.kt's lazy-item lambdas: a divider, the active-jobs,
    // continue-watching and watch-now headers.
    @JvmField val listDivider = app.icons.listDivider
    @JvmField val activeJobsHeader = app.icons.activeJobsHeader
    @JvmField val continueWatchingHeader = app.icons.continueWatchingHeader
    // The field name differs from its source, so watchNowHeader needs no package qualifier here.
    @JvmField val suggestionsHeader = watchNowHeader

    // Shows the job whose id matches viewModel.activeJobId. The layout is a header row with a back
    // button, then a weighted body column holding the title, a status line, a progress bar and two
    // buttons. When no job matches, it only launches a ViewModelEffect and returns. changed is
    // handed back unchanged to JobCardRestart, so a recomposition re-enters with the same inputs.
    @JvmStatic
    fun JobCard(viewModel: MoviesViewModel, composer: Composer, changed: Int) {
        // endRestartGroup closes this group on both exits: the early return for a missing job and
        // the end of the function.
        composer.startRestartGroup(-419274534)
        // viewModel is checked here only when bits 6 of changed are clear: composer.changedInstance(viewModel)
        // true gives 4, false gives 2. With changed = 0 and changedInstance false, dirty = 2, and (2 and 3) == 2
        // lets the next test skip the body if composer.skipping is true.
        val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
        // The body runs unless the view model was found unchanged and the composer allows
        // skipping; the else branch calls skipToGroupEnd and keeps what the last composition
        // emitted.
        if ((dirty and 3) != 2 || !composer.skipping) {
            // The cast accepts null. firstOrNull then takes the first job, in getJobs() order,
            // whose id equals the selected id, so with duplicate ids the earliest one wins and no
            // match gives null.
            val selectedId = viewModel.activeJobId.getValue() as String?
            val job = viewModel.getJobs().firstOrNull { it.id == selectedId }
            // rememberedValue returns Composer.Empty for a slot that was never written, and every
            // remember block below compares against it by identity.
            val empty = Composer.Empty
            if (job == null) {
                // No job matches the selected id: only run the effect and stop here.
                composer.startReplaceGroup(-842607271)
                val changedViewModel = composer.changedInstance(viewModel)
                var effect = composer.rememberedValue()
                // A new ViewModelEffect is made only when viewModel changed or composer.rememberedValue()
                // returned the empty marker; otherwise the earlier value is passed on.
                if (changedViewModel || effect === empty) {
                    effect = ViewModelEffect(viewModel, null, 0)
                    composer.updateRememberedValue(effect)
                }
                ComposeCalls.launchedEffect(effect as Function2<*, *, *>, Unit, composer)
                composer.endReplaceGroup()
                // This path sets the scope's update itself with variant 0 and returns, so the assignment
                // at the end of the function is not reached for a missing job.
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(JobCardRestart(viewModel, changed, 0))
                    return
                }
                return
            }
            // This empty group under its own key stands for the found-job branch, so moving
            // between a missing and a present job swaps group keys instead of reusing the other
            // branch's slots.
            composer.startReplaceGroup(-861542040)
            composer.endReplaceGroup()
            val resp: JobResp? = job.resp
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            // Every layout node below follows one pattern. It computes the measure policy, key
            // hash, composition locals and materialized modifier, then opens a reusable node. The
            // node is created only while inserting and reused otherwise, and the values go through
            // Updater, which applies a value only when inserting or when it differs from the
            // stored one.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = materializeModifier(composer, fillMaxSize)
            val constructor = Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = SetMeasurePolicy
            Updater<Any?>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = SetResolvedCompositionLocals
            Updater<Any?>(composer).set(columnLocals, setLocals)
            val setKeyHash = SetCompositeKeyHash
            // The key hash is written only on first insertion or when it differs from the
            // remembered one, which avoids a node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = SetModifier
            Updater<Any?>(composer).set(columnModifier, setModifier)
            val modifier = Modifier
            val headerModifier = modifier.fillMaxWidth(1.0f).padding(
                horizontal = 8f.dp, vertical = 4f.dp
            )
            val centerVertically = Alignment.CenterVertically
            val headerPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerRowModifier = materializeModifier(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(headerPolicy, setMeasurePolicy)
            Updater<Any?>(composer).set(headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                applyCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            Updater<Any?>(composer).set(headerRowModifier, setModifier)
            // The back callback is rebuilt only when viewModel changes; otherwise the same
            // ViewModelAction object is passed, so the icon button keeps a stable click lambda.
            val changedViewModel = composer.changedInstance(viewModel)
            var onBack = composer.rememberedValue()
            if (changedViewModel || onBack === empty) {
                onBack = ViewModelAction(viewModel, 4)
                composer.updateRememberedValue(onBack)
            }
            ComposeCalls.iconButton(
                onBack as Function0<*>, modifier.size(60f.dp), false, null,
                backIconContent, composer, 196656, 28
            )
            // Closes the header row; the outer column stays open until after the buttons row.
            composer.endNode()
            // weight gives the body column whatever height the full-size outer column has left
            // after the header row.
            val bodyModifier = ColumnScopeInternals.weight(modifier).fillMaxWidth(1.0f)
            // The same 16 dp serves as the body padding, the gap between body children and the gap
            // between the two buttons.
            val spacing = 16f
            val paddedBodyModifier = bodyModifier.padding(spacing.dp)
            val centerHorizontally = Alignment.CenterHorizontally
            // Children are spaced 16 dp apart, and the group is centered both vertically and
            // horizontally inside the padded body.
            val bodyPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing.dp, Alignment.CenterVertically), centerHorizontally, composer, 54)
            val bodyKeyHash = composer.compoundKeyHash
            val bodyLocals = composer.currentCompositionLocalMap
            val bodyColumnModifier = materializeModifier(composer, paddedBodyModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(bodyPolicy, setMeasurePolicy)
            Updater<Any?>(composer).set(bodyLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != bodyKeyHash) {
                applyCompositeKeyHash(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
            }
            Updater<Any?>(composer).set(bodyColumnModifier, setModifier)
            ComposeCalls.text(
                job.title, null, 0L, ComposeJava.sp(26), FontWeight.Bold, null, 0L, null, 0L, 2, false, 3, 0, null, composer,
                199680, 3120, 120790
            )
            // resp may be null here, and jobStatusText receives it as is.
            val statusText = jobStatusText(resp, composer)
            val statusSize = ComposeJava.sp(22)
            ComposeCalls.text(
                statusText, null, shim.composeValue(composer) { androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant }.value.toLong(), statusSize, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 3072, 0, 131058
            )
            // Every branch below sets playEnabled to false, so the play button's enabled flag
            // comes down to resp != null && resp.canPlay.
            val playEnabled: Boolean
            // A null resp makes the first two tests true and the last one false, so it takes the
            // else branch and gets an indeterminate bar. A resp whose state is neither "preparing"
            // nor "queued" takes this branch and gets no bar.
            if (resp?.state != "preparing" && resp?.state != "queued" && resp != null) {
                composer.startReplaceGroup(-813343660)
                playEnabled = false
                composer.endReplaceGroup()
            } else {
                // Preparing jobs show their progress, queued or missing ones an indeterminate bar.
                composer.startReplaceGroup(-793546998)
                if (resp?.state == "preparing") {
                    composer.startReplaceGroup(-1826712369)
                    // composer.changed compares resp with the stored value, so JobProgress is
                    // rebuilt only when a different response arrives; the indicator reads its
                    // progress through this object as a Function0.
                    val changedResp = composer.changed(resp)
                    var progress = composer.rememberedValue()
                    if (changedResp || progress === empty) {
                        progress = JobProgress(2, resp)
                        composer.updateRememberedValue(progress)
                    }
                    // The determinate bar spans 60% of the body width and is 10 dp tall.
                    ComposeCalls.linearProgressIndicator(
                        progress as Function0<*>,
                        modifier.fillMaxWidth(0.6f).height(10f.dp),
                        0L, 0L, 0, 0.0f, null, composer, 48
                    )
                    playEnabled = false
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1826708720)
                    ComposeCalls.linearProgressIndicator(
                        modifier.fillMaxWidth(0.6f).height(10f.dp),
                        0L, 0L, 0, 0.0f, composer, 6
                    )
                    playEnabled = false
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            // The buttons row spaces its two buttons 16 dp apart and aligns them to the top.
            val buttonsPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top, composer, 6)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocals = composer.currentCompositionLocalMap
            val buttonsModifier = materializeModifier(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(buttonsPolicy, setMeasurePolicy)
            Updater<Any?>(composer).set(buttonsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                applyCompositeKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
            }
            Updater<Any?>(composer).set(buttonsModifier, setModifier)
            // Boolean or evaluates both sides, so changedInstance and changed each run on every
            // composition. They read consecutive slots, and skipping the second call would shift
            // every slot read after it.
            val changedForPlay = composer.changedInstance(viewModel) or composer.changed(job)
            var onPlay = composer.rememberedValue()
            if (changedForPlay || onPlay === empty) {
                // The two buttons get JobButtonAction objects that differ only in the last
                // argument: 0 here and 1 for the outlined button.
                onPlay = JobButtonAction(viewModel, job, 0)
                composer.updateRememberedValue(onPlay)
            }
            val playClick = onPlay as Function0<*>
            val buttonHeight = 64f
            // The play button is 220 by 64 dp; the outlined button beside it shares the 64 dp
            // height but sets no width.
            ComposeCalls.button(
                playClick, modifier.size(220f.dp, buttonHeight.dp),
                if (resp != null && resp.canPlay) true else playEnabled, null, null, null, null, null,
                playButtonContent, composer, 805306416, 504
            )
            val changedForSecondary = composer.changedInstance(viewModel) or composer.changed(job)
            var onSecondary = composer.rememberedValue()
            if (changedForSecondary || onSecondary === empty) {
                onSecondary = JobButtonAction(viewModel, job, 1)
                composer.updateRememberedValue(onSecondary)
            }
            ComposeCalls.outlinedButton(
                onSecondary as Function0<*>, modifier.height(buttonHeight.dp), false,
                null, null, null, null, secondaryButtonContent, composer, 805306416
            )
            // These three closes match, innermost first, the buttons row, the body column and the
            // outer column, each opened with composer.startReusableNode(). The header row was closed earlier.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // Reached after the full body or a skip. The restart object gets variant 1 and the
        // caller's original changed, not dirty.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(JobCardRestart(viewModel, changed, 1))
        }
    }

    // Shows the lock screen for repo. It starts with a back handler and back button when onBack is
    // given, or a centered title when it is null. Below come a weighted box with the code entry, a
    // padded box with the refresh row and a centered footer. A RepoEffect is launched, and only
    // the repo bits of dirty are passed on to the child widgets.
    @JvmStatic
    fun LockScreen(repo: Repo, onBack: Function0<*>?, composer: Composer, changed: Int) {
        // The endRestartGroup after the if/else closes this group, and both paths reach it.
        composer.startRestartGroup(-914787801)
        // Unlike JobCard, the repo bits are added whatever changed holds. Skipping needs bit 0x10
        // from the caller: changed = 0x10 with composer.changedInstance(repo) false gives 0x12, and 0x12 and
        // 0x13 = 18. changed = 0 gives at most 6, so the body always runs.
        val dirty = changed or (if (composer.changedInstance(repo)) 4 else 2)
        // Skipping needs both the caller's 0x10 bit and an unchanged repo; otherwise the whole
        // body is emitted again.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            // The back callback is remembered keyed on onBack, so a new onBack instance replaces
            // the BackCallback and the same one keeps it.
            if (onBack != null) {
                composer.startReplaceGroup(1357221375)
                val changedBack = composer.changedInstance(onBack)
                var backCallback = composer.rememberedValue()
                if (changedBack || backCallback === empty) {
                    backCallback = BackCallback(onBack, 0)
                    composer.updateRememberedValue(backCallback)
                }
                ComposeCalls.backHandler(false, backCallback as Function0<*>, composer, 0, 1)
            } else {
                composer.startReplaceGroup(-877347685)
            }
            // This single endReplaceGroup closes whichever of the two groups the branch opened, so
            // each branch must open exactly one.
            composer.endReplaceGroup()
            // RepoEffect is rebuilt only when repo changes or composer.rememberedValue() returns the empty
            // marker.
            val changedRepo = composer.changedInstance(repo)
            var effect = composer.rememberedValue()
            if (changedRepo || effect === empty) {
                effect = RepoEffect(repo, null, 2)
                composer.updateRememberedValue(effect)
            }
            ComposeCalls.launchedEffect(effect as Function2<*, *, *>, Unit, composer)
            // screenBackground wraps the full-size modifier before it is materialized for the
            // outer column.
            val screen = screenBackground(Modifier.fillMaxSize())
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = materializeModifier(composer, screen)
            val constructor = Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = SetMeasurePolicy
            Updater<Any?>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = SetResolvedCompositionLocals
            Updater<Any?>(composer).set(columnLocals, setLocals)
            val setKeyHash = SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = SetModifier
            Updater<Any?>(composer).set(columnModifier, setModifier)
            val modifier = Modifier
            // onBack is used twice: wrapped in BackCallback for the back handler above, and passed
            // directly as the icon button's click here.
            if (onBack != null) {
                composer.startReplaceGroup(-1231472492)
                ComposeCalls.iconButton(
                    onBack,
                    modifier.padding(8f.dp).size(60f.dp),
                    false, null, lockBackIconContent, composer, 196662, 28
                )
                composer.endReplaceGroup()
            } else {
                // Without a back action the screen shows its title instead.
                composer.startReplaceGroup(479194163)
                // The title text comes from the lock_title resource and is drawn full width with
                // 16 dp padding, at 28 sp bold, centered, in the theme's onBackground color.
                val title = na.StringResources.string(app.cartv.tv.R.string.lock_title, composer)
                val titleModifier = modifier.fillMaxWidth(1.0f).padding(
                    16f.dp
                )
                val titleSize = ComposeJava.sp(28)
                val titleWeight = FontWeight.Bold
                ComposeCalls.text(
                    title, titleModifier, shim.composeValue(composer) { androidx.compose.material3.MaterialTheme.colorScheme.onBackground }.value.toLong(), titleSize, titleWeight, null, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 199728, 0, 130512
                )
                composer.endReplaceGroup()
            }
            // weight lets this box take the column height left after the top row, the padded box
            // and the footer.
            val hintBoxModifier = ColumnScopeInternals.weight(modifier)
            val hintBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hintBoxKeyHash = composer.compoundKeyHash
            val hintBoxLocals = composer.currentCompositionLocalMap
            val hintBoxLayoutModifier = materializeModifier(composer, hintBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(hintBoxPolicy, setMeasurePolicy)
            Updater<Any?>(composer).set(hintBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != hintBoxKeyHash) {
                applyCompositeKeyHash(hintBoxKeyHash, composer, hintBoxKeyHash, setKeyHash)
            }
            Updater<Any?>(composer).set(hintBoxLayoutModifier, setModifier)
            // Keeps only the repo bits of dirty (mask 0xe) for the child widgets; with dirty =
            // 0x14 this passes 4, and CodeEntry receives 0xc04.
            val repoChanged = dirty and 0xe
            LockWidgets.CodeEntry(repo, app.cartv.tv.R.string.lock_hint, null, false, composer, repoChanged or 0xc00, 4)
            // Closes the hint box; the outer column stays open for the pad box and the footer.
            composer.endNode()
            val padBoxModifier = modifier.fillMaxWidth(1.0f).padding(
                8f.dp
            )
            // The refresh row sits centered inside a full-width box padded 8 dp on every side.
            val padBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val padBoxKeyHash = composer.compoundKeyHash
            val padBoxLocals = composer.currentCompositionLocalMap
            val padBoxLayoutModifier = materializeModifier(composer, padBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<Any?>(composer).set(padBoxPolicy, setMeasurePolicy)
            Updater<Any?>(composer).set(padBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != padBoxKeyHash) {
                applyCompositeKeyHash(padBoxKeyHash, composer, padBoxKeyHash, setKeyHash)
            }
            Updater<Any?>(composer).set(padBoxLayoutModifier, setModifier)
            // RefreshRow and Footer receive repoChanged as is, without the extra 0xc00 bits that
            // CodeEntry gets.
            LockWidgets.RefreshRow(repo, null, composer, repoChanged, 2)
            composer.endNode()
            val centerHorizontally = Alignment.CenterHorizontally
            LockFooter.Footer(repo, ColumnScopeInternals.align(centerHorizontally), composer, repoChanged, 0)
            // Closes the outer column opened before the back button or title.
            composer.endNode()
        }
        // Both the skipped and the full path set the scope's update, always with variant 1.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // As in JobCard, the caller's changed is stored rather than dirty, so a restart works
            // out the repo bits again.
            scope.updateScope(LockScreenRestart(repo, onBack, changed, 1))
        }
    }

    // The names the Java lambdas call, forwarding to the functions that hold them.
    @JvmStatic @androidx.compose.runtime.Composable
    fun RadioContent(repo: Repo, player: radio.player.RadioPlayer, onMode: (AppMode) -> Unit, onTrialTap: () -> Unit) =
        app.icons.RadioContent(repo, player, onMode, onTrialTap)

    // Each of these forwarders passes its arguments through unchanged and returns whatever the
    // app.icons function returns.
    @JvmStatic @androidx.compose.runtime.Composable
    fun StationBar(player: radio.player.RadioPlayer, action: () -> Unit) = app.icons.StationBar(player, action)

    @JvmStatic @androidx.compose.runtime.Composable
    fun CountryPicker(
        countries: List<app.cartv.tv.data.RadioCountry>, selectedIso: String, lang: String, onClose: () -> Unit,
        onPick: (String) -> Unit,
    ) = app.icons.CountryPicker(countries, selectedIso, lang, onClose, onPick)

    @JvmStatic @androidx.compose.runtime.Composable
    fun StationLogo(s: app.cartv.tv.data.Station, sizePx: Int, modifier: androidx.compose.ui.Modifier, textSizeSp: Int) =
        app.icons.StationLogo(s, sizePx, modifier, textSizeSp)

    @JvmStatic @androidx.compose.runtime.Composable
    fun StationGrid(
        stations: List<app.cartv.tv.data.Station>, favoriteIds: Set<String>, currentId: String?, compact: Boolean,
        onStationClick: (app.cartv.tv.data.Station) -> Unit, onFavoriteClick: (app.cartv.tv.data.Station) -> Unit,
    ) = app.icons.StationGrid(stations, favoriteIds, currentId, compact, onStationClick, onFavoriteClick)

    // This one is not composable: the ExoPlayer, the position state and deltaMs are handed on as
    // given.
    @JvmStatic
    fun seekRelative(player: androidx.media3.exoplayer.ExoPlayer, position: androidx.compose.runtime.MutableLongState, deltaMs: Long) =
        app.icons.seekRelative(player, position, deltaMs)

    // step and skipDead are passed on as given; app.icons.selectNextChannel decides how they
    // choose the next channel.
    @JvmStatic
    fun selectNextChannel(
        request: PlayRequest, repo: Repo, selected: androidx.compose.runtime.MutableState<String>, step: Int, skipDead: Boolean,
    ) = app.icons.selectNextChannel(request, repo, selected, step, skipDead)

    // A plain static forwarder that keeps the value-then-state argument order of
    // app.icons.setIntState.
    @JvmStatic
    fun setIntState(value: Int, state: androidx.compose.runtime.MutableIntState) = app.icons.setIntState(value, state)

    // The call on a nullable resp without ?. compiles only because the extension's receiver is
    // JobResp?, so null is handed to it rather than short-circuited to null.
    @JvmStatic
    fun downloadProgress(resp: JobResp?): Float = resp.downloadProgress()

    // The target has a different name, so the call to iconForKey needs no package qualifier.
    @JvmStatic
    fun iconFor(key: String): androidx.compose.ui.graphics.vector.ImageVector = iconForKey(key)

    // The modifier is passed through, so the caller controls the screen's layout.
    @JvmStatic @androidx.compose.runtime.Composable
    fun MoviesScreen(viewModel: MoviesViewModel, modifier: androidx.compose.ui.Modifier) = app.icons.MoviesScreen(viewModel, modifier)

    // selected may be null and is forwarded as is.
    @JvmStatic @androidx.compose.runtime.Composable
    fun ModeSelector(selected: String?, onMode: (String) -> Unit) = app.icons.ModeSelector(selected, onMode)
}
