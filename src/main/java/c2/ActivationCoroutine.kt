/*
 * Runs one of several suspendable bodies, chosen by definitionIndex, as a two-argument suspend
 * lambda. The bodies cover a scroll-capture image request, pointer-gesture blocks, movie watch
 * tracking, activation-code submission, a delayed playback retry, an animation, an
 * infinite-transition frame loop, SharingStarted handling, a bring-into-view scroll and a run that
 * cancels the previous one. invoke casts the receiver, create copies the captured slots into a
 * fresh instance bound to the caller's continuation, and invokeSuspend runs that instance. The
 * slot fields hold captured values and keep values across suspension, and state records the point
 * where the next resume continues.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalComposeApi::class)

package c2

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.unit.IntRect
import androidx.media3.exoplayer.ExoPlayer
import app.cartv.tv.R
import app.cartv.tv.data.ActivateResult
import app.cartv.tv.data.Repo
import app.cartv.tv.data.WatchTracker
import appstubs.CapturedLambda
import appstubs.ForegroundCollector
import composestubs.InfiniteTransitionFrame
import composestubs.FirstGestureValue
import composestubs.FoundationSuspendLambda
import kotlinstubs.KotlinNothingValueException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.graphics.toAndroidRect
import app.icons.MoviePlay
import app.icons.PlayRequest
import app.icons.SwipeSeekAction
import app.icons.startPlayback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinstubs.SuspendLambda
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import appstubs.SwipeSeekDragEnd
import composestubs.AnimatableCalls
import composestubs.ComposeScrollCaptureCallback
import composestubs.ComposeStandIns
import composestubs.ContentInViewNode
import composestubs.DurationScaleSnapshot
import composestubs.HorizontalDragGesture
import composestubs.PositiveScalePredicate
import composestubs.SecondGestureValue
import composestubs.SessionMutexSession
import composestubs.UpdatableAnimationState
import coroutinestubs.ChannelFlowTransformLatest
import coroutinestubs.CollectLatestAction
import coroutinestubs.CoroutineJob
import coroutinestubs.CoroutineStandIns
import coroutinestubs.DropWhileFlow
import coroutinestubs.Flow
import coroutinestubs.FlowOperators
import coroutinestubs.NopCollector
import coroutinestubs.NotStartPredicate
import coroutinestubs.PositiveCountPredicate
import coroutinestubs.StartedCommands
import coroutinestubs.StateFlowImpl

/**
 * The meaning of each slot depends on definitionIndex. slot3 usually receives the receiver from
 * create or holds a value saved across a suspension, and it is var for that reason. slot0 is var
 * because variant 7 stores its scope there. slot1 and slot2 never change after construction.
 */
@Suppress("UNCHECKED_CAST")
class ActivationCoroutine(
    @JvmField var slot3: Any?,
    @JvmField var slot0: Any?,
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val definitionIndex: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not yet run. Each body sets a value from 1 to 4 just before a call that may suspend,
     * and it checks that value on resume. Any value that a body does not expect throws
     * IllegalStateException.
     */
    @JvmField
    var state: Int = 0

    /**
     * Leaves slot3 null. For the variants that need the receiver, create fills slot3 afterwards
     * with the value it is given.
     */
    constructor(
        slot0: Any?,
        slot1: Any?,
        slot2: Any?,
        continuation: Continuation<Any?>?,
        definitionIndex: Int,
    ) : this(null, slot0, slot1, slot2, continuation, definitionIndex)

    /** The form SwipeSeekAction builds: no continuation yet (create is handed one when it runs). */
    constructor(slot0: Any?, slot1: Any?, slot2: Any?, definitionIndex: Int) : this(null, slot0, slot1, slot2, null, definitionIndex)

    /**
     * Always selects the catch-all branch, numbered 11. The init function goes in slot0, the
     * shared AtomicReference in slot1 and the action in slot2.
     */
    constructor(
        block: Function1<*, *>,
        reference: AtomicReference<*>,
        action: Function2<*, *, *>,
        continuation: Continuation<Any?>?,
    ) : this(null, block, reference, action, continuation, 11)

    /**
     * Fixed to variant 7. slot0 stays null until create stores the CoroutineScope receiver there.
     */
    constructor(
        progressState: MutableState<*>,
        onFrame: InfiniteTransition,
        continuation: Continuation<Any?>?,
    ) : this(null, null, progressState, onFrame, continuation, 7)

    /**
     * Each call builds a new instance, so the instance that invoke runs never shares state with
     * this one. Variants 1, 4, 8, 10 and 11 put value (the receiver) into slot3, and variant 7
     * puts it into slot0. Variants 0, 2, 5, 6 and 9 copy slot3 as it stands, and variant 3 leaves
     * it null.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (definitionIndex) {
            0 -> ActivationCoroutine(slot3 as ComposeScrollCaptureCallback, slot0 as ScrollCaptureSession, slot1 as Rect, slot2 as Consumer<*>, next, 0)
            1 -> ActivationCoroutine(slot0 as Function1<*, *>, slot1 as FirstGestureValue, slot2 as SecondGestureValue, next, 1).also { it.slot3 = value }
            2 -> ActivationCoroutine(slot3 as WatchTracker, slot0 as Repo, slot1 as MoviePlay, slot2 as ExoPlayer, next, 2)
            3 -> ActivationCoroutine(slot0 as Repo, slot1 as MutableState<*>, slot2 as MutableState<*>, next, 3)
            4 -> ActivationCoroutine(slot0 as PlayRequest, slot1 as Repo, slot2 as MutableState<*>, next, 4).also { it.slot3 = value }
            5 -> ActivationCoroutine(slot3 as androidx.compose.runtime.MutableIntState, slot0 as PlayRequest, slot1 as Repo, slot2 as MutableState<*>, next, 5)
            6 -> ActivationCoroutine(slot3, slot0 as Animatable<*, *>, slot1 as MutableState<*>, slot2 as MutableState<*>, next, 6)
            // slot3 is not used for the scope here because variant 7 reserves it for its progress
            // FloatRef.
            7 -> ActivationCoroutine(slot1 as MutableState<*>, slot2 as InfiniteTransition, next).also { it.slot0 = value }
            8 -> ActivationCoroutine(slot0 as Flow, slot1 as StateFlowImpl, slot2 as Float?, next, 8).also { it.slot3 = value }
            9 -> ActivationCoroutine(slot3 as SharingStarted, slot0 as Flow, slot1 as StateFlowImpl, slot2 as Float?, next, 9)
            10 -> ActivationCoroutine(slot0 as ContentInViewNode, slot1 as UpdatableAnimationState, slot2 as BringIntoViewSpec, next, 10).also { it.slot3 = value }
            else -> ActivationCoroutine(slot0 as Function1<*, *>, slot1 as AtomicReference<*>, slot2 as Function2<*, *, *>, next).also { it.slot3 = value }
        }
    }

    /**
     * p1 becomes the receiver: a PointerInputScope for variants 1 and 4, a SharingCommand for
     * variant 8, and a CoroutineScope for every other variant. A cast fails with
     * ClassCastException if the type does not match.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val receiver = when (definitionIndex) {
            1 -> p1 as PointerInputScope
            4 -> p1 as PointerInputScope
            8 -> p1 as SharingCommand
            else -> p1 as CoroutineScope
        }
        // The body is started with a successful Unit result, so its state-0 path runs at once.
        val outcome = (create(receiver, p2 as Continuation<*>) as ActivationCoroutine).invokeSuspend(Result.success(Unit))
        // Variants 1, 2 and 7 never complete normally.
        return when (definitionIndex) {
            // For these three variants the body's own return value is discarded and the suspended
            // marker is returned.
            1, 2, 7 -> COROUTINE_SUSPENDED
            else -> outcome
        }
    }

    public override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw()
        val suspended = COROUTINE_SUSPENDED
        when (definitionIndex) {
            // Converts the Rect into an IntRect and requests the capture image. The IntRect result
            // comes back either directly or on resume at state 1, and it is then converted back to
            // an android Rect for the consumer.
            0 -> {
                val captured: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    shim.Results.throwOnFailure(result)
                    captured = result
                } else {
                    shim.Results.throwOnFailure(result)
                    val callback = slot3 as ComposeScrollCaptureCallback
                    val session = slot0 as ScrollCaptureSession
                    val rect = slot1 as Rect
                    // The Rect edges are copied as they are into IntRect.
                    val bounds = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                    // state is set before the request so that a resume carrying the captured
                    // IntRect lands in the state-1 branch.
                    state = 1
                    captured = ComposeScrollCaptureCallback.onScrollCaptureImageRequest(callback, session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                (slot2 as Consumer<Any?>).accept((captured as IntRect).toAndroidRect())
                return Unit
            }

            1 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    shim.Results.throwOnFailure(result)
                } else {
                    shim.Results.throwOnFailure(result)
                    // The pointer scope from slot3 and the three captured values go to a nested
                    // block that runs inside coroutineScope.
                    val block = FoundationSuspendLambda(slot3 as PointerInputScope, slot0 as Function1<*, *>, slot1 as FirstGestureValue, slot2 as SecondGestureValue, null, 3)
                    state = 1
                    if (CoroutineStandIns.coroutineScope(block, this) === suspended) {
                        return suspended
                    }
                }
                // This line is reached when coroutineScope returns, either immediately or after a
                // resume. Its type forbids a normal return, so the value is rejected here.
                throw KotlinNothingValueException()
            }

            // Starts the watch tracker with "movie" metadata for the movie's jobKey and title,
            // then collects repo.foreground with a ForegroundCollector. That collector holds the
            // tracker, the repo, the movie and the player.
            2 -> {
                val repo = (slot0 as Repo)
                val movie = (slot1 as MoviePlay)
                val tracker = (slot3 as WatchTracker)
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    shim.Results.throwOnFailure(result)
                    throw KotlinNothingValueException()
                }
                shim.Results.throwOnFailure(result)
                // start runs only on the first call. A resume at state 1 throws before reaching
                // this line, so tracking is never started twice by one instance.
                tracker.start((slot0 as Repo).watchMeta("movie", jobKey = movie.jobKey, title = movie.title))
                val foreground = repo.foreground
                val collector = ForegroundCollector(tracker, repo, movie, (slot2 as ExoPlayer), 1)
                state = 1
                (foreground as StateFlowImpl).collect(collector, this)
                // Suspends regardless of what b returns. A later resume lands at state 1 and
                // throws KotlinNothingValueException.
                return suspended
            }

            // Submits the code held in slot1's state to repo.activate. The ActivateResult is then
            // mapped to a message resource ID, or to null, in slot2's state.
            3 -> {
                val errorState: MutableState<Any?>
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    errorState = slot3 as MutableState<Any?>
                    shim.Results.throwOnFailure(result)
                    outcome = result
                } else {
                    shim.Results.throwOnFailure(result)
                    errorState = slot2 as MutableState<Any?>
                    val repo = (slot0 as Repo)
                    val code = ((slot1 as MutableState<*>)).value as String
                    // slot2's state is stored in slot3 before suspending, so the resume path at
                    // state 1 can reach it without reading slot2 again.
                    slot3 = errorState
                    state = 1
                    outcome = repo.activate(code, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The when covers all five ActivateResult values. For example, BadCode writes
                // R.string.err_bad_code, while Ok writes null and clears any earlier message.
                val k = when (outcome as ActivateResult) {
                    ActivateResult.Ok -> null
                    ActivateResult.BadCode -> R.string.err_bad_code
                    ActivateResult.TooMany -> R.string.err_too_many
                    ActivateResult.Unreachable -> R.string.err_unreachable
                    ActivateResult.Error -> R.string.err_generic
                }
                errorState.value = k
                return Unit
            }

            4 -> {
                val pointerScope = slot3 as PointerInputScope
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    shim.Results.throwOnFailure(result)
                } else {
                    shim.Results.throwOnFailure(result)
                    // One FloatRef is shared by the drag-start, drag and drag-end callbacks, so
                    // all three see the same accumulated offset.
                    val dragOffset = Ref.FloatRef()
                    val onDragStart = CapturedLambda(5, dragOffset)
                    val onDrag = SwipeSeekAction(dragOffset, slot0 as PlayRequest, slot1 as Repo, slot2 as MutableState<*>)
                    val onDragEnd = SwipeSeekDragEnd(7, dragOffset)
                    // From here on this instance no longer references the pointer scope while drag
                    // detection runs.
                    slot3 = null
                    state = 1
                    // Horizontal drag detection runs in the pointer scope. Its value only matters
                    // for the suspension check, and the body returns Unit once detection returns.
                    val detected = ComposeStandIns.detectDragGestures(pointerScope, HorizontalDragGesture(onDragStart, onDragEnd, onDrag, HorizontalDragGesture.defaultCallback, null), this)
                    if (detected === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Waits 5000 ms, then may restart playback for the captured request, with the counter
            // in slot3 limiting how many times. For example, with intValue at 4 the counter
            // becomes 5 and playback restarts once; at 5 nothing happens.
            5 -> {
                val attempts = slot3 as androidx.compose.runtime.MutableIntState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    shim.Results.throwOnFailure(result)
                } else {
                    shim.Results.throwOnFailure(result)
                    state = 1
                    if (CoroutineStandIns.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                // After five seconds, starts playback again while fewer than five attempts were made.
                if (attempts.intValue < 5) {
                    attempts.intValue = attempts.intValue + 1
                    startPlayback(slot0 as PlayRequest, slot1 as Repo, slot2 as MutableState<*>, 1, true)
                }
                return Unit
            }

            6 -> {
                val animatable = slot0 as Animatable<*, *>
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    shim.Results.throwOnFailure(result)
                } else {
                    shim.Results.throwOnFailure(result)
                    // If the target in slot3 already equals the animatable's target, the body
                    // returns at once. In that case it neither animates nor calls the finish
                    // callback.
                    if (slot3 == animatable.targetValue) {
                        return Unit
                    }
                    // The spec is read from slot1's state once, when the animation starts.
                    val spec = (slot1 as MutableState<*>).value as AnimationSpec<*>
                    state = 1
                    if (AnimatableCalls.animateTo(slot0 as Animatable<*, *>, slot3, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read after the animation has finished, so the value that slot2's
                // state holds at that moment is the one invoked. A null callback is skipped.
                val onFinished = (slot2 as MutableState<*>).value as Function1<Any?, Any?>?
                onFinished?.invoke(animatable.value)
                return Unit
            }

            // progress starts at 1.0. Each pass waits for one frame with a callback that shares
            // progress and the scope. Whenever progress reads 0.0 after a frame, the loop waits
            // for the first snapshot-flow value that PositiveScalePredicate accepts, then resumes
            // its frame loop. The loop has no exit of its own, so only an exception ends it.
            7 -> {
                var scope: CoroutineScope
                val progress: Ref.FloatRef
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        progress = slot3 as Ref.FloatRef
                        scope = slot0 as CoroutineScope
                        shim.Results.throwOnFailure(result)
                    } else {
                        progress = slot3 as Ref.FloatRef
                        scope = slot0 as CoroutineScope
                        shim.Results.throwOnFailure(result)
                        // On a resume after a frame (state 1), the zero check that follows the
                        // frame wait runs here before the loop is re-entered.
                        if (progress.element == 0.0f) {
                            val flow = ComposeStandIns.snapshotFlow(DurationScaleSnapshot(19, scope))
                            val predicate = PositiveScalePredicate(2, null)
                            slot0 = scope
                            slot3 = progress
                            state = 2
                            if (FlowOperators.first(flow, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    shim.Results.throwOnFailure(result)
                    scope = slot0 as CoroutineScope
                    progress = Ref.FloatRef()
                    progress.element = 1.0f
                }
                // Before each suspension the scope is kept in slot0 and progress in slot3, so both
                // resume branches can restore them.
                while (true) {
                    val onFrame = InfiniteTransitionFrame(slot1 as MutableState<*>, slot2 as InfiniteTransition, progress, scope, 2)
                    slot0 = scope
                    scope = slot0 as CoroutineScope
                    slot3 = progress
                    state = 1
                    // A context holding InfiniteAnimationPolicy.Key is rejected with ClassCastException before each
                    // frame wait.
                    if (context.get(InfiniteAnimationPolicy.Key) != null) {
                        throw ClassCastException()
                    }
                    if (context.monotonicFrameClock.withFrameNanos(onFrame, this) === suspended) {
                        return suspended
                    }
                    if (progress.element == 0.0f) {
                        val flow = ComposeStandIns.snapshotFlow(DurationScaleSnapshot(19, scope))
                        val predicate = PositiveScalePredicate(2, null)
                        slot0 = scope
                        slot3 = progress
                        state = 2
                        if (FlowOperators.first(flow, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }

            // Acts on a SharingCommand by ordinal. START (0) collects upstream into the target,
            // STOP (1) does nothing, and STOP_AND_RESET_REPLAY_CACHE (2) passes the initial value
            // from slot2 to target.updateState.
            8 -> {
                val target = slot1 as StateFlowImpl
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    shim.Results.throwOnFailure(result)
                } else {
                    shim.Results.throwOnFailure(result)
                    when ((slot3 as SharingCommand).ordinal) {
                        0 -> {
                            state = 1
                            if ((slot0 as Flow).collect(target, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> {}
                        // When the initial value is the NO_VALUE marker, there is nothing to reset
                        // to, so the body throws UnsupportedOperationException.
                        2 -> {
                            val initial = slot2 as Float?
                            if ((initial as Any?) === FlowOperators.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            target.updateState(null, initial)
                        }
                        else -> throw KotlinNothingValueException()
                    }
                }
                return Unit
            }

            // Resume states: 1 is an eager collection that has finished, 2 is a wait for a
            // positive subscription count, 3 is a lazy collection that has finished, and 4 is
            // command-driven collection that has finished. Each of states 1, 3 and 4 returns Unit
            // after checking the result.
            9 -> {
                val upstream = slot0 as Flow
                val target = slot1 as StateFlowImpl
                if (state != 0) {
                    if (state == 1) {
                        shim.Results.throwOnFailure(result)
                        return Unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        shim.Results.throwOnFailure(result)
                        return Unit
                    }
                    // State 2 falls through to the lazy collection below after the first positive
                    // subscription count has arrived.
                    shim.Results.throwOnFailure(result)
                } else {
                    shim.Results.throwOnFailure(result)
                    val started = slot3 as SharingStarted
                    // With SharingStarted.Eagerly, upstream is collected into target at once. With SharingStarted.Lazily,
                    // collection waits until the subscription count meets PositiveCountPredicate. Any other value
                    // drives a command flow.
                    if (started === SharingStarted.Eagerly) {
                        state = 1
                        if (upstream.collect(target, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    if (started !== SharingStarted.Lazily) {
                        // For a custom strategy, the target's subscription count is passed through
                        // StartedCommands to produce the command stream.
                        val subscriptionCount = target.subscriptionCount()
                        val commands = StartedCommands(started, null)
                        val overflow = BufferOverflow.SUSPEND
                        val emptyContext = EmptyCoroutineContext
                        val commandFlow = ChannelFlowTransformLatest(commands, subscriptionCount, emptyContext, -2, overflow)
                        // Commands pass through DropWhileFlow with NotStartPredicate and then
                        // through distinctUntilChanged applied twice.
                        val distinctCommands = FlowOperators.distinctUntilChanged(FlowOperators.distinctUntilChanged(DropWhileFlow(commandFlow, 1, NotStartPredicate(2, null, 1))))
                        // Each command is handled by a variant-8 instance that shares this body's
                        // upstream, target and initial value. It has no continuation of its own.
                        val onCommand = ActivationCoroutine(upstream, target, slot2 as Float?, null, 8)
                        state = 4
                        val latest = CollectLatestAction(onCommand, null)
                        val collected = ChannelFlowTransformLatest(latest, distinctCommands, emptyContext, -2, overflow)
                            .fuse(emptyContext, 0, overflow)
                            .collect(NopCollector.instance, this)
                        if (collected === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    // With Lazily, upstream collection is deferred until the subscription count
                    // first satisfies PositiveCountPredicate.
                    val subscriptionCount = target.subscriptionCount()
                    state = 2
                    if (FlowOperators.first(subscriptionCount, PositiveCountPredicate(2, null), this) === suspended) {
                        return suspended
                    }
                }
                state = 3
                if (upstream.collect(target, this) === suspended) {
                    return suspended
                }
                return Unit
            }

            // Marks the node's animation as running, scrolls at MutatePriority.Default with a
            // block built from the animation state, the node, the spec and the current job, then
            // resumes the pending bring-into-view requests. Every completion path then clears the
            // running flag, cancels whatever requests remain and clears trackingFocusedChild.
            10 -> {
                val node = slot0 as ContentInViewNode
                val pending = node.bringIntoViewRequests
                // The job is only needed to build the block at state 0, so it stays null on
                // resume.
                var job: CoroutineJob? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    shim.Results.throwOnFailure(result)
                    job = CoroutineStandIns.job((slot3 as CoroutineScope).coroutineContext)
                }
                // The cleanup runs on completion or failure, not when suspending.
                try {
                    if (state == 0) {
                        node.isAnimationRunning = true
                        val block = FoundationSuspendLambda(slot1 as UpdatableAnimationState, node, slot2 as BringIntoViewSpec, job, null, 8)
                        state = 1
                        if (node.scrollingLogic.scroll(MutatePriority.Default, block, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // On resume, a failed result is rethrown inside the try, so the catch
                        // branches below still run the cleanup.
                        shim.Results.throwOnFailure(result)
                    }
                    pending.resumeAndRemoveAll()
                } catch (e: CancellationException) {
                    // On cancellation, the remaining requests are cancelled with the same
                    // exception. Any other failure cancels them with a null cause.
                    node.isAnimationRunning = false
                    pending.cancelAndRemoveAll(e)
                    node.trackingFocusedChild = false
                    throw e
                } catch (e: Throwable) {
                    node.isAnimationRunning = false
                    pending.cancelAndRemoveAll(null)
                    node.trackingFocusedChild = false
                    throw e
                }
                node.isAnimationRunning = false
                pending.cancelAndRemoveAll(null)
                node.trackingFocusedChild = false
                return Unit
            }

            else -> {
                // Cancels and joins the previous run, then runs the action; the reference is
                // cleared only while it still holds this run.
                val reference = slot1 as AtomicReference<Any?>
                // The session pairs the running job with the value made by slot0's function. The
                // AtomicReference in slot1 holds the most recently started session.
                val current: SessionMutexSession
                val outcome: Any?
                if (state == 2) {
                    current = slot3 as SessionMutexSession
                    try {
                        shim.Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Spins until the compare-and-set clears the reference, or until the
                        // reference holds some other session. A newer run's session is therefore
                        // never overwritten.
                        while (!reference.compareAndSet(current, null) && reference.get() === current) {
                        }
                        throw e
                    }
                    outcome = result
                } else {
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resuming after joining the previous job: the session is restored from
                        // slot3.
                        current = slot3 as SessionMutexSession
                        shim.Results.throwOnFailure(result)
                    } else {
                        shim.Results.throwOnFailure(result)
                        val scope = slot3 as CoroutineScope
                        val job = CoroutineStandIns.job(scope.coroutineContext)
                        val value = (slot0 as Function1<Any?, Any?>).invoke(scope)
                        current = SessionMutexSession(job, value)
                        // The new session is installed before the old job is cancelled, so a run
                        // that starts later finds this session as its predecessor.
                        val previous = reference.getAndSet(current) as SessionMutexSession?
                        if (previous != null) {
                            val previousJob = previous.job
                            slot3 = current
                            state = 1
                            previousJob.cancel(null)
                            // The action does not start until the cancelled previous job has
                            // finished. This run's session is saved in slot3 across that wait.
                            if (previousJob.join(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    try {
                        val action = slot2 as Function2<Any?, Any?, Any?>
                        val value = current.value
                        slot3 = current
                        // state 2 is set before the action runs, so a resume passes through the
                        // state-2 branch. That branch clears the reference before rethrowing any
                        // failure.
                        state = 2
                        outcome = action.invoke(value, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        while (!reference.compareAndSet(current, null) && reference.get() === current) {
                        }
                        throw e
                    }
                }
                // Clears the reference only if it still holds this run's session. The action's
                // result is then returned as this body's result.
                while (!reference.compareAndSet(current, null) && reference.get() === current) {
                }
                return outcome
            }
        }
    }
}
