/*
 * Runs one deferred action picked by an integer kind, casting the stored target and payload to the
 * types that kind expects and acting on them. A creator pairs a target, a kind and a payload, then
 * posts or executes the runnable, and run() makes a single pass through one when over kind. Every
 * kind outside 0 to 27 falls to the last branch. The branches reach into playback state, session
 * and controller bookkeeping, work futures, surfaces and translation results, sharing nothing but
 * the fields of the objects handed in. A kind paired with the wrong target or payload fails with a
 * cast exception inside run().
 */
package app.media.session

import activitystubs.ActivityDispatcher
import activitystubs.ActivityTask
import activitystubs.HostActivity
import media3stubs.exoplayer.AnalyticsListenerEvent
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import android.content.Intent
import composestubs.AndroidContentCaptureManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.LongSparseArray
import android.view.Surface
import media3stubs.ValueHolder
import workstubs.ConstraintTrackingWorker
import app.cartv.tv.MainActivity
import media3stubs.session.AlbumArtResolver
import workstubs.Cancellation
import workstubs.SettableFuture
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo
import media3stubs.session.MediaSessionLegacyStub.MediaSessionCompat
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Future
import media3stubs.exoplayer.DefaultDrmSessionManager.PreacquiredSessionReference
import workstubs.WorkForegroundRunnable
import com.google.common.util.concurrent.Futures
import libstubs.StateListener
import media3stubs.exoplayer.MediaPlaylistBundle
import media3stubs.exoplayer.LoadEvent
import libstubs.ValueReceiver
import media3stubs.exoplayer.ExoPlayerImpl.ComponentListener
import androidx.media3.exoplayer.DecoderCounters
import media3stubs.exoplayer.ExoPlayerImpl.MediaSourceHolderSnapshot
import media3stubs.exoplayer.PlaybackInfo
import media3stubs.exoplayer.PlaybackInfoUpdate
import media3stubs.exoplayer.ExoPlayerImpl
import media3stubs.exoplayer.PlaylistTimeline
import media3stubs.exoplayer.ExoPlayerImpl.VideoSizeChangedEvent
import media3stubs.exoplayer.PlaylistEntry
import media3stubs.exoplayer.PlaylistRefresher
import media3stubs.exoplayer.PlaylistTracker
import media3stubs.exoplayer.AudioRendererEventDispatcher.AudioTrackInitialized
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
import media3stubs.exoplayer.MediaCodecAudioRenderer
import androidx.work.ListenableWorker
import media3stubs.session.ControllerCallback
import androidx.media3.session.IMediaController
import media3stubs.session.ControllerEntry
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession.ControllerInfo
import media3stubs.session.MediaNotificationManager
import media3stubs.session.MediaSessionImpl.PlayerListener
import media3stubs.session.PlayerWrapper
import media3stubs.session.MediaSession
import media3stubs.session.MediaSessionImpl
import androidx.media3.session.SessionResult
import media3stubs.session.MediaSessionStub
import media3stubs.session.ControllerInfoFactory
import media3stubs.exoplayer.AudioRendererEventDispatcher
import media3stubs.exoplayer.VideoRendererEventDispatcher
import androidx.work.impl.model.WorkGenerationalId
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import media3stubs.exoplayer.SourceCallback
import libstubs.StateTracker
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import libstubs.ValueConsumer
import libstubs.ValueSource
import media3stubs.exoplayer.SphericalGLSurfaceView
import androidx.work.impl.ExecutionListener
import workstubs.Processor
import workstubs.WorkerWrapper
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException

/**
 * The three fields are fixed at construction; kind alone decides how target and payload are cast
 * in run(), so each creator must pair them the way that branch expects.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val payload: Any) : Runnable {

    /**
     * This constructor always picks kind 7, so run() only runs task; the controller argument is
     * not stored.
     */
    constructor(session: MediaSessionImpl, controller: ControllerInfo, task: Runnable) : this(session, 7, task)

    override fun run() {
        when (kind) {
            // Kind 0 hands a sparse array of translation responses, keyed by virtual id, to
            // TranslationDispatcher on whatever thread runs this runnable.
            0 -> TranslationDispatcher.applyTranslationResponses(target as AndroidContentCaptureManager, payload as LongSparseArray<*>)
            1 -> {
                val player = target as ExoPlayerImpl
                val update = payload as PlaybackInfoUpdate
                // The acks carried by this update are subtracted first, and the rest of the branch
                // runs only when the count reaches zero; for example, 3 pending minus 2 acked
                // leaves 1, so only the discontinuity flag and reason below are kept for a later
                // update.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (pendingAcks == 0) {
                    val newTimeline = (update.playbackInfo as PlaybackInfo).timeline
                    // Going from a non-empty timeline to an empty one drops the masked window
                    // index and position.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    // Each child timeline is copied into the holder snapshot at the same index;
                    // the assertion requires both counts to match, otherwise it throws before any
                    // holder is touched.
                    if (!newTimeline.isEmpty()) {
                        val playlistTimeline = newTimeline as PlaylistTimeline
                        val timelines = Arrays.asList(*playlistTimeline.timelines)
                        Assertions.checkArgument(timelines.size == player.mediaSourceHolderSnapshots.size)
                        for (index in timelines.indices) {
                            val holder = player.mediaSourceHolderSnapshots[index] as MediaSourceHolderSnapshot
                            holder.timeline = timelines[index] as Timeline
                        }
                    }
                    var positionDiscontinuity = false
                    // This default goes to updatePlaybackInfo unchanged whenever no discontinuity
                    // position is computed below.
                    var discontinuityPositionMs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity counts only if the new period or the requested
                        // content position differs from the current playback info.
                        positionDiscontinuity = (update.playbackInfo as PlaybackInfo).periodId != player.playbackInfo.periodId || (update.playbackInfo as PlaybackInfo).requestedContentPositionUs != player.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period the requested content position
                            // is used as is; otherwise the period's offset in its window is added,
                            // for example 2,000,000 requested plus 500,000 offset gives 2,500,000.
                            discontinuityPositionMs = if (newTimeline.isEmpty() || (update.playbackInfo as PlaybackInfo).periodId.isAd()) {
                                (update.playbackInfo as PlaybackInfo).requestedContentPositionUs
                            } else {
                                val newPlaybackInfo = update.playbackInfo as PlaybackInfo
                                val newPeriodId: MediaPeriodId = newPlaybackInfo.periodId
                                val requestedPositionUs = newPlaybackInfo.requestedContentPositionUs
                                // Fills `player.period` in place, and the next line reads from it.
                                newTimeline.getPeriodByUid(newPeriodId.periodUid, player.period)
                                requestedPositionUs + player.period.positionInWindowUs
                            }
                        }
                    }
                    // The flag is cleared here, so a recorded discontinuity is reported with just
                    // one applied update.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(update.playbackInfo as PlaybackInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionMs, -1, false)
                }
            }
            2 -> {
                val activity = target as HostActivity
                val dispatcher = payload as ActivityDispatcher
                val defaultId = HostActivity.DEFAULT_ID
                // The activity's executor runs a new ActivityTask for the dispatcher; nothing from
                // the task runs inside this branch.
                activity.executor.execute(ActivityTask(dispatcher, activity, 0))
            }
            3 -> {
                val listeners = target as List<StateListener>
                val tracker = payload as StateTracker
                // Each listener gets the tracker's current state, read again for every listener in
                // list order.
                for (listener in listeners) {
                    listener.onChanged(tracker.currentState)
                }
            }
            4 -> {
                val dispatcher = target as AudioRendererEventDispatcher
                val counters = payload as DecoderCounters
                synchronized(counters) {
                }
                // The dispatcher's listener must be a ComponentListener, or this cast throws. The
                // event is stamped with the time of the media period the analytics tracker is
                // reading, which may be null.
                val componentListener = dispatcher.listener as ComponentListener
                val sdkInt = Util.SDK_INT
                val analyticsCollector = componentListener.player.analyticsCollector
                analyticsCollector.sendEvent(analyticsCollector.generateEventTime(analyticsCollector.mediaPeriodQueueTracker.readingMediaPeriod as MediaPeriodId?), 1013, AnalyticsListenerEvent(4))
            }
            5 -> {
                val rendererHolder = target as ValueHolder
                val config = payload as AudioTrackConfig
                val eventDispatcher = (rendererHolder.value as MediaCodecAudioRenderer).eventDispatcher
                // With no handler on the renderer's event dispatcher the branch returns without
                // posting; otherwise the audio track config is sent on through that handler.
                val handler = eventDispatcher.handler as Handler? ?: return
                handler.post(AudioTrackInitialized(eventDispatcher, config, 2))
            }
            6 -> {
                val entry = target as ControllerEntry
                val callback = payload as ControllerCallback
                // An entry released before this runs gets no connected callback.
                if (!entry.released) {
                    callback.onConnected(entry)
                }
            }
            7 -> {
                // The target cast only checks the type; the work is the payload runnable, run on
                // this thread.
                target as MediaSessionImpl
                (payload as Runnable).run()
            }
            8 -> {
                // The future is completed with the session token, which wakes anything waiting on
                // it.
                val session = target as MediaSessionImpl
                (payload as com.google.common.util.concurrent.SettableFuture<Any?>).set(session.getToken())
            }
            9 -> {
                val sessionImpl = target as MediaSessionImpl
                val player = payload as PlayerWrapper
                val legacyStub = sessionImpl.sessionLegacyStub
                // The new wrapper and its listener are stored on the session before the legacy
                // callback, activation and the state copies that follow.
                sessionImpl.playerWrapper = player
                val playerListener = PlayerListener(sessionImpl, player)
                player.addListener(playerListener)
                sessionImpl.playerListener = playerListener
                // A RemoteException from the legacy broadcast callback is only logged, so
                // activation and the state copies still run.
                try {
                    legacyStub.controllerLegacyCbForBroadcast.onPlayerChanged(0, player)
                } catch (e: RemoteException) {
                    Log.e("MediaSessionImpl", "Exception in using media1 API", e)
                }
                val sessionCompat = legacyStub.sessionCompat
                val compatImpl = sessionCompat.impl as MediaSessionCompat.MediaSessionImplApi21
                compatImpl.sessionFwk.setActive(true)
                // Each registered active-change listener is told once the framework session has
                // been set active.
                for (listener in sessionCompat.activeListeners as ArrayList<*>) {
                    (listener as MediaSessionCompat.OnActiveChangeListener).onActiveChanged()
                }
                sessionImpl.availableCommands = player.getAvailableCommands()
                sessionImpl.updatePlaybackState(player.playbackState())
            }
            10 -> {
                val future = target as Future<*>
                val receiver = payload as ResultReceiver
                val sessionResult: SessionResult = try {
                    // future.get() blocks this thread until the custom command finishes. A null
                    // result is not caught here and escapes run().
                    val result = future.get() as SessionResult
                    Assertions.checkNotNull(result, "SessionResult must not be null")
                    result
                } catch (e: CancellationException) {
                    Log.w("MediaSessionLegacyStub", "Custom command cancelled", e)
                    SessionResult(1)
                } catch (e: ExecutionException) {
                    Log.w("MediaSessionLegacyStub", "Custom command failed", e)
                    SessionResult(-1)
                } catch (e: InterruptedException) {
                    Log.w("MediaSessionLegacyStub", "Custom command failed", e)
                    SessionResult(-1)
                }
                receiver.send(sessionResult.resultCode, sessionResult.extras)
            }
            11 -> {
                val sessionImpl = target as MediaSessionImpl
                val intent = payload as Intent
                // The media notification controller info is used as the caller when there is one;
                // otherwise one is built for the intent's component package, or for the service
                // package name when the intent has no component.
                var callerInfo = sessionImpl.getMediaNotificationControllerInfo()
                if (callerInfo == null) {
                    val packageName = intent.component?.packageName ?: "androidx.media3.session.MediaSessionService"
                    callerInfo = ControllerInfoFactory.create(RemoteUserInfo(packageName, -1, -1), 1005001300, 7, false, null, Bundle.EMPTY)
                }
                // A false return only logs; the intent gets no further handling.
                if (!sessionImpl.onMediaButtonEvent(callerInfo, intent)) {
                    Log.d("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
            12 -> {
                val manager = target as MediaNotificationManager
                val session = payload as MediaSession
                val controllerMap = manager.controllerMap
                // The session's future is always taken out of the map. If cancel(false) fails, the
                // future is already done, so its controller is fetched with getDone and released;
                // a future that is cancelled here released nothing.
                val future = controllerMap.remove(session) as ListenableFuture<*>?
                if (future != null && !future.cancel(false)) {
                    val controller: MediaController
                    try {
                        controller = Futures.getDone(future) as MediaController
                    } catch (e: CancellationException) {
                        Log.w("MediaController", "MediaController future failed (so we couldn't release it)", e)
                        // mediaSessionListener is cleared on every path, including the failure
                        // returns.
                        session.impl.mediaSessionListener = null
                        return
                    } catch (e: ExecutionException) {
                        Log.w("MediaController", "MediaController future failed (so we couldn't release it)", e)
                        session.impl.mediaSessionListener = null
                        return
                    }
                    controller.release()
                }
                session.impl.mediaSessionListener = null
            }
            13 -> {
                val sessionStub = target as MediaSessionStub
                val controller = payload as IMediaController
                val controllers = sessionStub.connectedControllersManager
                // The controller is looked up by its binder; an unknown binder leaves the manager
                // unchanged.
                val controllerInfo = controllers.getController(controller.asBinder())
                if (controllerInfo != null) {
                    controllers.removeController(controllerInfo)
                }
            }
            14 -> {
                val sessionStub = target as MediaSessionStub
                val controller = payload as ControllerInfo
                sessionStub.connectedControllersManager.update(controller)
            }
            15 -> {
                val runnable = target as WorkForegroundRunnable
                val foregroundFuture = payload as SettableFuture
                // Cancellation of the outer future is passed on with interruption. Otherwise `foregroundFuture`
                // follows the worker's foreground info future.
                if (runnable.future.value is Cancellation) {
                    foregroundFuture.cancel(true)
                } else {
                    foregroundFuture.setFuture(runnable.worker.foregroundInfoAsync)
                }
            }
            16 -> {
                val reference = target as PreacquiredSessionReference
                val format = payload as Format
                // The manager's prepare count and playback looper are read when this runs, not
                // when the runnable was made.
                val manager = reference.manager
                val prepareCallsCount = manager.prepareCallsCount
                // Nothing is acquired when prepareCallsCount is 0 or the reference was released. Past
                // this check, playbackLooper must be set, or `!!` throws.
                if (prepareCallsCount == 0 || reference.isReleased) {
                    return
                }
                val playbackLooper = manager.playbackLooper!!
                // The acquired session is stored on the reference, then the reference joins the
                // manager's preacquired list.
                reference.session = manager.acquireSession(playbackLooper, reference.eventDispatcher, format, false)
                manager.preacquiredSessionReferences.add(reference)
            }
            17 -> AlbumArtResolver.onBitmapLoaded(target as AlbumArtResolver, payload as Bitmap)
            18 -> {
                val refresher = target as PlaylistRefresher
                val entry = payload as PlaylistEntry
                val owner = refresher.owner
                val uri = entry.uri
                // The entry's uri must be registered in the tracker's registry; a missing bundle
                // makes this cast throw before any load.
                val bundle = (owner.value as PlaylistTracker).registry.bundlesByUri.get(uri) as MediaPlaylistBundle
                bundle.load(true)
            }
            19 -> {
                val bundle = target as MediaPlaylistBundle
                val uri = payload as Uri
                // loadPending is cleared before loadNow runs for the uri.
                bundle.loadPending = false
                bundle.loadNow(uri)
            }
            20 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = payload as ListenableFuture<*>
                // The choice between completing with a retry result and following `innerFuture` is made
                // under the lock, so it cannot interleave with other holders of that lock.
                synchronized(worker.lock) {
                    // Unmet constraints complete the worker's future with a retry result;
                    // otherwise that future takes on innerFuture's outcome.
                    if (worker.areConstraintsUnmet) {
                        val future = worker.future
                        val tag = ConstraintTrackingWorker.TAG
                        future.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            21 -> (target as ValueConsumer).accept(payload)
            22 -> (target as SourceCallback).onLoad(payload as LoadEvent)
            23 -> {
                val dispatcher = target as VideoRendererEventDispatcher
                val videoSize = payload as VideoSize
                val componentListener = dispatcher.listener as ComponentListener
                val sdkInt = Util.SDK_INT
                val player = componentListener.player
                // The new size is stored on the player before its listeners get the event carrying
                // the same size.
                player.videoSize = videoSize
                player.listeners.sendEvent(25, VideoSizeChangedEvent(videoSize))
            }
            24 -> {
                val dispatcher = target as VideoRendererEventDispatcher
                val counters = payload as DecoderCounters
                // Same pattern as kind 4, but the event carries both the event time and the
                // decoder counters.
                synchronized(counters) {
                }
                val componentListener = dispatcher.listener as ComponentListener
                val sdkInt = Util.SDK_INT
                val player = componentListener.player
                val analyticsCollector = player.analyticsCollector
                val eventTime: EventTime = analyticsCollector.generateEventTime(analyticsCollector.mediaPeriodQueueTracker.readingMediaPeriod as MediaPeriodId?)
                analyticsCollector.sendEvent(eventTime, 1020, AnalyticsListenerEvent(eventTime, counters))
            }
            25 -> {
                val view = target as SphericalGLSurfaceView
                val surfaceTexture = payload as SurfaceTexture
                // The old texture and surface are captured first, so they can be released only
                // after every player has been switched to the new surface.
                val oldSurfaceTexture = view.surfaceTexture
                val oldSurface = view.surface
                val surface = Surface(surfaceTexture)
                view.surfaceTexture = surfaceTexture
                view.surface = surface
                for (listener in view.videoSurfaceListeners as CopyOnWriteArrayList<*>) {
                    (listener as ComponentListener).player.setVideoSurface(surface)
                }
                // A null old texture or surface means there was none before, as on the first call,
                // and nothing is released.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            26 -> {
                val processor = target as Processor
                val id = payload as WorkGenerationalId
                synchronized(processor.lock) {
                    // Every listener is told the token finished with `false`, while `processor.lock` is
                    // held.
                    for (listener in processor.outerListeners) {
                        (listener as ExecutionListener).onExecuted(id, false)
                    }
                }
            }
            27 -> {
                val workerWrapper = target as WorkerWrapper
                val future = payload as ListenableFuture<*>
                // Only cancellation is propagated. A finished or pending result future leaves `future`
                // alone.
                if (workerWrapper.workerResultFuture.value is Cancellation) {
                    future.cancel(true)
                }
            }
            else -> {
                // Any kind outside 0 to 27 lands here: the receiver gets the source's current
                // value, read once.
                val source = target as ValueSource
                (payload as ValueReceiver).receive(source.current())
            }
        }
    }
}
