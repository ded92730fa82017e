/*
 * Routes many small media, window, database and file callbacks through one class. Each interface
 * method switches on kind or simply casts target to the type it expects, so the constructor's kind
 * and target must match the callback the instance is handed to, or a ClassCastException follows.
 * Both fields are fixed at construction and no other state is kept here, so every side effect
 * lands on the objects passed in or captured in target. The largest path applies a session
 * connection result to a MediaControllerImplBase: it copies commands, layout, player info and
 * tokens onto it, links to the binder's death, and then completes the owner's connection callback.
 * Other paths forward subtitle cues, listener events, decoder counters, codec scores and track
 * infos to media3 objects, debounce system-bar updates on window insets, and open SQLite helpers.
 */
package callbacks

import android.content.Context
import media3stubs.session.MediaController
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.Surface
import android.view.View
import android.view.WindowInsets

import app.cartv.tv.MainActivity
import app.cartv.tv.shell.PackShell
import app.cartv.tv.shell.PackState

import com.google.common.collect.ImmutableMap

import media3stubs.session.MediaControllerStub
import media3stubs.session.MediaSessionImpl
import media3stubs.session.SessionPositionInfo
import media3stubs.session.MediaUtils
import media3stubs.session.MediaSessionStub
import media3stubs.session.ConnectionState
import media3stubs.session.SessionToken
import media3stubs.session.SessionToken.SessionTokenImpl
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.IMediaSession
import media3stubs.session.MediaControllerImplBase
import media3stubs.session.PlayerWrapper
import media3stubs.session.MediaControllerHolder
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import media3stubs.extractor.SeiReader

import java.io.File
import java.io.IOException

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import media3stubs.exoplayer.ScoreProvider
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.DecoderCounters

import media3stubs.exoplayer.TrackInfoFactory

import media3stubs.extractor.SubtitleExtractor

import androidx.media3.common.TrackGroup
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.extractor.FlacStreamMetadata

import androidx.media3.common.util.ListenerSet

import media3stubs.extractor.SeekTimestampConverter

import androidx.media3.common.Format
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.text.CueEncoder
import androidx.media3.extractor.text.CuesWithTiming
import androidx.sqlite.db.SupportSQLiteOpenHelper
import sqlitestubs.FrameworkSQLiteOpenHelper
import composestubs.Snapshots
import media3stubs.exoplayer.ExoPlayerImpl
import media3stubs.exoplayer.ImageTrackInfo
import media3stubs.exoplayer.MediaMetricsListener
import media3stubs.exoplayer.isCodecProfileAndLevelSupported

/**
 * One adapter class for many small callbacks; `kind` selects which behaviour each
 * interface method runs and `target` holds the captured value.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any?,
) : ReorderingBufferQueue.OutputConsumer,
    ListenerSet.Event<Any>,
    SeekTimestampConverter,
    MediaControllerStub.ControllerTask,
    MediaSessionStub.SessionTask,
    Consumer<Any>,
    MediaSessionStub.ControllerPlayerTask,
    OnApplyWindowInsetsListener,
    ScoreProvider,
    PackState.Gate,
    TrackInfoFactory,
    SupportSQLiteOpenHelper.Factory {
    /**
     * The analytics constructors keep only the value later methods read: MediaLoadData under kind
     * 7, DecoderCounters under kind 6 and the given value under kind 8; eventTime, info, error,
     * flag and time are not stored.
     */
    constructor(eventTime: AnalyticsListener.EventTime, info: LoadEventInfo, data: MediaLoadData, error: IOException, flag: Boolean) : this(7, data)
    constructor(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) : this(6, counters)
    constructor(eventTime: AnalyticsListener.EventTime, value: Any?, time: Long) : this(8, value)

    override fun run(controller: MediaControllerImplBase) {
        when (kind) {
            11 -> {
                val info: SessionPositionInfo = target as SessionPositionInfo
                // An update is applied only when the controller is connected with nothing pending
                // in pendingMaskingSequencedFutureNumbers, and only if info.eventTimeMs is greater than the current eventTimeMs.
                if (controller.isConnected() && controller.pendingMaskingSequencedFutureNumbers.isEmpty()) {
                    val current: SessionPositionInfo = controller.playerInfo.sessionPositionInfo
                    // Example: a current eventTimeMs of 1000 and an incoming 1200 in the same
                    // period or ad replace playerInfo's position, while an incoming 900, or one
                    // from a different period, is dropped.
                    if (current.eventTimeMs < info.eventTimeMs && MediaUtils.areSessionPositionInfosInSamePeriodOrAd(info, current)) {
                        controller.playerInfo = controller.playerInfo.copyWithSessionPositionInfo(info)
                    }
                }
            }
            else -> {
                // Every kind other than 11 treats target as a ConnectionState.
                val result: ConnectionState = target as ConnectionState
                val token: SessionToken = controller.token
                val owner: MediaController = controller.instance
                // A non-null iSession means a connection result was already handled; a second one
                // releases the owner instead of being applied.
                if (controller.iSession != null) {
                    Log.w("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    owner.release()
                    return
                }
                val session: IMediaSession = result.sessionBinder
                val items: ImmutableList<*> = result.commandButtonsForMediaItems
                // iSession is set before linkToDeath, so even a failed link marks the result as handled.
                controller.iSession = session
                // sessionCommands is stored before resolveMediaButtonPreferences runs below,
                // because that call reads controller.sessionCommands.
                controller.sessionCommands = result.sessionCommands
                // The two raw command sets are stored on the controller through also as they are
                // passed in, and only their intersection, which keeps release available, becomes
                // intersectedPlayerCommands.
                val merged: Player.Commands = MediaControllerImplBase.createIntersectedCommandsEnsuringCommandReleaseAvailable(
                    result.playerCommandsFromSession.also { controller.playerCommandsFromSession = it },
                    result.playerCommandsFromPlayer.also { controller.playerCommandsFromPlayer = it }
                )
                controller.intersectedPlayerCommands = merged
                val customLayout: ImmutableList<*> = result.customLayout
                controller.customLayoutOriginal = customLayout
                controller.resolvedMediaButtonPreferences = MediaControllerImplBase.resolveMediaButtonPreferences(
                    result.mediaButtonPreferences.also { controller.mediaButtonPreferencesOriginal = it },
                    customLayout,
                    controller.sessionCommands,
                    merged
                )
                val builder = ImmutableMap.Builder<Any?, Any?>()
                var index = 0
                while (true) {
                    if (index >= items.size) {
                        break
                    }
                    val button = items.get(index) as CommandButton
                    val command: SessionCommand? = button.sessionCommand
                    // Only commands whose commandCode is 0 are added, keyed by their customAction.
                    if (command != null && command.commandCode == 0) {
                        builder.put(command.customAction, button)
                    }
                    index++
                }
                // buildOrThrow throws IllegalArgumentException when two qualifying buttons share a
                // customAction, which leaves playerInfo unassigned and the connection incomplete.
                builder.buildOrThrow()
                controller.playerInfo = result.playerInfo
                val resultToken: MediaSession.Token? = result.platformToken
                // Falls back to the token in token.impl.platformToken when the result has none; if both are null, no
                // MediaController is created.
                val platformToken: MediaSession.Token? = resultToken ?: token.impl.platformToken
                if (platformToken != null) {
                    // The platform controller is built in the controller's context from whichever
                    // token was chosen above.
                    controller.platformController = android.media.session.MediaController(controller.context, platformToken)
                }
                try {
                    // If the session process has already died, linkToDeath throws RemoteException
                    // and the owner is released before any connected token is built.
                    result.sessionBinder.asBinder().linkToDeath(controller.deathRecipient, 0)
                } catch (unused: RemoteException) {
                    owner.release()
                    return
                }
                val info: SessionTokenImpl = token.impl
                // uid and packageName come from the token the controller was built with, while
                // versions, binder and extras come from the result, and platformToken is the one
                // chosen above, possibly null.
                controller.connectedToken = SessionToken(
                    info.uid,
                    result.libraryVersion,
                    result.sessionInterfaceVersion,
                    info.packageName,
                    result.sessionBinder,
                    result.tokenExtras,
                    platformToken
                )
                // Connection completion must run on the owner's looper and may happen only once; connectionNotified
                // is set right after the check.
                Assertions.checkState(Looper.myLooper() == owner.applicationHandler.looper)
                Assertions.checkState(!owner.connectionNotified)
                owner.connectionNotified = true
                val holder: MediaControllerHolder = owner.connectionCallback
                // accepted is set on every connection that reaches here, even when no controller
                // is pending.
                holder.accepted = true
                // Controller stored on the holder before the connection finished is handed out.
                val pending: MediaController? = holder.controller
                if (pending != null) {
                    holder.set(pending)
                }
            }
        }
    }

    override fun accept(obj: Any) {
        when (kind) {
            14 -> {
                // Kind 14 sets the captured surface, which may be null, on the player wrapper
                // passed in.
                val surface: Surface? = target as Surface?
                (obj as PlayerWrapper).setVideoSurface(surface)
            }
            22 -> {
                val extractor: SubtitleExtractor = target as SubtitleExtractor
                val cuesWithTiming = obj as CuesWithTiming
                // Cues are encoded to bytes with their duration and keyed by start time; with
                // seekTimeUs 5,000,000, for example, a cue starting at 4,000,000 is only stored,
                // while one at 6,000,000 is also written out.
                val sample = SubtitleExtractor.Sample(cuesWithTiming.startTimeUs, CueEncoder().encode(cuesWithTiming.cues, cuesWithTiming.durationUs))
                extractor.samples.add(sample)
                val seekTimeUs: Long = extractor.seekTimeUs
                // Every sample is added to extractor.samples, but it is passed to extractor.writeToOutput only when seekTimeUs equals
                // Long.MIN_VALUE + 1 or the event is at or after seekTimeUs.
                if (seekTimeUs == -9223372036854775807L || cuesWithTiming.startTimeUs >= seekTimeUs) {
                    extractor.writeToOutput(sample)
                }
            }
            else -> {
                // Any other kind collects the cues into the captured list builder without encoding
                // them.
                val builder: ImmutableList.Builder<Any?> = target as ImmutableList.Builder<Any?>
                builder.add(obj as CuesWithTiming)
            }
        }
    }

    /**
     * The controller argument is not read; the captured Consumer receives the player wrapper,
     * which lets this adapter act as the ControllerPlayerTask that the session-task branch below
     * runs.
     */
    override fun run(player: PlayerWrapper, controller: ControllerInfo) {
        (target as Consumer<Any?>).accept(player)
    }

    override fun consume(timeUs: Long, buffer: ParsableByteArray) {
        // CeaUtil parses the SEI payload into every output the captured SeiReader holds, stamped
        // with timeUs.
        CeaUtil.consume(timeUs, buffer, (target as SeiReader).outputs as Array<TrackOutput>)
    }

    override fun run(session: MediaSessionImpl, controller: ControllerInfo, sequenceNumber: Int): Any = when (kind) {
        // Kind 13 returns whatever onAddMediaItemsOnHandler returns for the captured item list,
        // without checking whether the session is released.
        13 -> session.onAddMediaItemsOnHandler(controller, target as ImmutableList<*>)
        else -> {
            val task: MediaSessionStub.ControllerPlayerTask = target as MediaSessionStub.ControllerPlayerTask
            // On a released session nothing runs and no result is sent, yet an immediate void
            // future is still returned.
            if (!session.isReleased()) {
                task.run(session.playerWrapper, controller)
                // A SessionResult with code 0 goes back under the caller's sequenceNumber after
                // the task has run.
                MediaSessionStub.sendSessionResult(controller, sequenceNumber, SessionResult(0))
            }
            Futures.immediateVoidFuture()
        }
    }

    override fun getScore(obj: Any?): Int {
        val format = target as Format
        val info = obj as MediaCodecInfo
        val mimeType: String = info.mimeType
        // Returns 1 only when the codec's mime type is the format's (or its alternative) and the
        // codec supports the format's profile and level; otherwise 0.
        return if (mimeType != format.sampleMimeType && mimeType != MediaCodecUtil.getAlternativeCodecMimeType(format)) {
            0
        } else if (!info.isCodecProfileAndLevelSupported(format, false)) 0 else 1
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity: MainActivity = target as MainActivity
        val hideBars: Boolean = activity.shouldHideBars()
        val handler: Handler = activity.handler
        // Each matching insets event clears every pending message and callback on the handler, not
        // only earlier updateSystemBars posts, and then schedules updateSystemBars 2500 ms later,
        // so a burst of events leaves one update 2500 ms after the last.
        if (hideBars && insets.isVisible(7)) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ activity.updateSystemBars() }, 2500L)
        }
        // A null platform form skips dispatch and returns the compat insets unchanged.
        val platformInsets: WindowInsets? = insets.toWindowInsets()
        if (platformInsets != null) {
            val dispatched: WindowInsets = view.onApplyWindowInsets(platformInsets)
            // Only when the view's onApplyWindowInsets returns a different object are those insets
            // wrapped and returned; otherwise the original compat insets come back.
            if (dispatched != platformInsets) {
                return WindowInsetsCompat.toWindowInsetsCompat(dispatched, view)
            }
        }
        return insets
    }

    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): List<Any?> {
        val parameters: DefaultTrackSelector.Parameters = target as DefaultTrackSelector.Parameters
        val builder: ImmutableList.Builder<Any?> = ImmutableList.builder()
        // formatSupports needs at least trackGroup.length entries, one per track index.
        for (trackIndex in 0 until trackGroup.length) {
            builder.add(
                ImageTrackInfo(
                    rendererIndex,
                    trackGroup,
                    trackIndex,
                    parameters,
                    formatSupports[trackIndex]
                )
            )
        }
        // An empty track group yields an empty list, and the elements share rendererIndex,
        // trackGroup and parameters, differing only by track index and support value.
        return builder.build()
    }

    fun updateRegistry() {
        val observer = target as Function2<*, *, *>
        // The list is rebuilt and reassigned under the lock on Snapshots.lock, so writers holding that
        // lock never lose each other's updates.
        synchronized(Snapshots.lock) {
            // The observer is appended at the end, and registering the same one twice adds it
            // twice, since List plus does not remove duplicates.
            Snapshots.applyObservers = (Snapshots.applyObservers as List<Any?>) + observer
        }
    }

    override fun invoke(obj: Any) {
        when (kind) {
            // Kinds 1 to 3 relay a cue group, the player's current media metadata or the captured
            // playlist metadata to each Player.Listener; kind 2 reads mediaMetadata at delivery
            // time, not at capture.
            1 -> {
                val value: CueGroup = target as CueGroup
                (obj as Player.Listener).onCues(value)
            }
            2 -> {
                val source: ExoPlayerImpl.ComponentListener = target as ExoPlayerImpl.ComponentListener
                (obj as Player.Listener).onMediaMetadataChanged(source.player.mediaMetadata)
            }
            3 -> {
                val value: MediaMetadata = target as MediaMetadata
                (obj as Player.Listener).onPlaylistMetadataChanged(value)
            }
            6 -> {
                val source: DecoderCounters = target as DecoderCounters
                val listener = obj as MediaMetricsListener
                // Counters accumulate across events: 3 dropped frames already counted plus a
                // droppedBufferCount of 2 gives 5, and played frames add up the same way.
                listener.droppedFrames += source.droppedBufferCount
                listener.playedFrames += source.renderedOutputBufferCount
            }
            7 -> {
                val data: MediaLoadData = target as MediaLoadData
                val listener = obj as MediaMetricsListener
                // The latest load error's dataType overwrites any earlier ioErrorType.
                listener.ioErrorType = data.dataType
            }
            else -> {}
        }
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context: Context = target as Context
        val name: String? = configuration.name
        val callback: SupportSQLiteOpenHelper.Callback = configuration.callback
        // A null or empty name is rejected before any helper is built; otherwise the captured
        // Context and the configuration's callback go to FrameworkSQLiteOpenHelper.create with two
        // true flags.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkSQLiteOpenHelper.create(
            context,
            name,
            callback,
            true,
            true
        )
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // With totalSamples 10000 that 22050 is clamped to 9999, and a negative timeUs clamps to
        // 0; multiplying before dividing keeps sub-second precision.
        val streamMetadata: FlacStreamMetadata = target as FlacStreamMetadata
        // For example, timeUs = 500000 with sampleRate = 44100 gives 22050 before Util.constrainValue is applied with
        // bounds 0 and totalSamples - 1.
        return Util.constrainValue(
            timeUs * streamMetadata.sampleRate / 1000000L,
            0L,
            streamMetadata.totalSamples - 1L
        )
    }

    /**
     * Delegates to PackShell.isAllowed with the captured File as the first argument and the file
     * being checked as the second.
     */
    override fun ok(file: File): Boolean = PackShell.isAllowed(target as File, file)
}

/** The activity's handler, under the name onApplyWindowInsets reads it by (MainActivity holds it as idleHandler). */
private val MainActivity.handler: Handler get() = idleHandler
