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
 * One Runnable shape for many deferred calls. `kind` picks the branch, and each branch casts
 * `target` and `payload` to its own types. A kind paired with the wrong objects throws
 * ClassCastException when run, not when constructed.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val payload: Any) : Runnable {

    /**
     * Always uses kind 7, so run() only runs `task`. `controller` is not stored.
     */
    constructor(session: MediaSessionImpl, controller: ControllerInfo, task: Runnable) : this(session, 7, task)

    override fun run() {
        when (kind) {
            0 -> TranslationDispatcher.applyTranslationResponses(target as AndroidContentCaptureManager, payload as LongSparseArray<*>)
            1 -> {
                val r = target as ExoPlayerImpl
                val t = payload as PlaybackInfoUpdate
                // Playback info is applied only when the pending ack count drops to zero. Updates
                // that arrive while later operations are still unacknowledged are skipped.
                r.pendingOperationAcks -= t.operationAcks
                val mediaItemTransitionIndex = r.pendingOperationAcks
                // The reason is latched even when the count stays above zero, so it is still
                // reported by the later update that finally brings the count to zero.
                if (t.positionDiscontinuity) {
                    r.pendingDiscontinuityReason = t.discontinuityReason
                    r.pendingDiscontinuity = true
                }
                if (mediaItemTransitionIndex == 0) {
                    val newTimeline = (t.playbackInfo as PlaybackInfo).timeline
                    // Moving from a non-empty to an empty timeline drops the masking window index
                    // to -1 and its position to 0.
                    if (!r.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        r.maskingWindowIndex = -1
                        r.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines2 = newTimeline as PlaylistTimeline
                        val timelines = Arrays.asList(*timelines2.timelines)
                        // Child timelines must match the media source holders one-to-one, or
                        // checkArgument throws. Holder i receives child timeline i.
                        Assertions.checkArgument(timelines.size == r.mediaSourceHolderSnapshots.size)
                        for (i2 in timelines.indices) {
                            val dataHolder = r.mediaSourceHolderSnapshots[i2] as MediaSourceHolderSnapshot
                            dataHolder.timeline = timelines[i2] as Timeline
                        }
                    }
                    var positionDiscontinuity = false
                    // This value is passed on unchanged unless a position discontinuity is found
                    // below.
                    var discontinuityPositionMs = -9223372036854775807L
                    if (r.pendingDiscontinuity) {
                        // A pending discontinuity is reported only if the period or the requested
                        // content position actually changed.
                        positionDiscontinuity = (t.playbackInfo as PlaybackInfo).periodId != r.playbackInfo.periodId || (t.playbackInfo as PlaybackInfo).requestedContentPositionUs != r.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period, the requested content
                            // position is used as is. Otherwise the period's offset in its window
                            // is added: 2000000 requested plus 500000 offset gives 2500000.
                            discontinuityPositionMs = if (newTimeline.isEmpty() || (t.playbackInfo as PlaybackInfo).periodId.isAd()) {
                                (t.playbackInfo as PlaybackInfo).requestedContentPositionUs
                            } else {
                                val oldMaskingMediaPeriodInfo = t.playbackInfo as PlaybackInfo
                                val oldMaskingMediaPeriodInfo2: MediaPeriodId = oldMaskingMediaPeriodInfo.periodId
                                val oldMaskingPositionMs = oldMaskingMediaPeriodInfo.requestedContentPositionUs
                                // Fills `r.period` in place, and the next line reads from it.
                                newTimeline.getPeriodByUid(oldMaskingMediaPeriodInfo2.periodUid, r.period)
                                oldMaskingPositionMs + r.period.positionInWindowUs
                            }
                        }
                    }
                    // Cleared before the update so the next batch of acks starts without a stale
                    // flag.
                    r.pendingDiscontinuity = false
                    r.updatePlaybackInfo(t.playbackInfo as PlaybackInfo, 1, positionDiscontinuity, r.pendingDiscontinuityReason, discontinuityPositionMs, -1, false)
                }
            }
            2 -> {
                val activity = target as HostActivity
                val mapped = payload as ActivityDispatcher
                val defaultId = HostActivity.DEFAULT_ID
                // The task runs on the activity's executor, not on the thread running this.
                activity.executor.execute(ActivityTask(mapped, activity, 0))
            }
            3 -> {
                val divertedListeners = target as List<StateListener>
                val alwaysDiverted = payload as StateTracker
                // `currentState` is read again for each listener rather than once for the whole
                // loop.
                for (listener in divertedListeners) {
                    listener.onChanged(alwaysDiverted.currentState)
                }
            }
            4 -> {
                val dispatcher = target as AudioRendererEventDispatcher
                val it = payload as DecoderCounters
                synchronized(it) {
                }
                val delegate = dispatcher.listener as ComponentListener
                val mediaMuxer = Util.SDK_INT
                val listeners = delegate.player.analyticsCollector
                listeners.sendEvent(listeners.generateEventTime(listeners.mediaPeriodQueueTracker.readingMediaPeriod as MediaPeriodId?), 1013, AnalyticsListenerEvent(4))
            }
            5 -> {
                val rendererHolder = target as ValueHolder
                val config = payload as AudioTrackConfig
                val t = (rendererHolder.value as MediaCodecAudioRenderer).eventDispatcher
                // Without a handler the sink config event is dropped.
                val handler = t.handler as Handler? ?: return
                handler.post(AudioTrackInitialized(t, config, 2))
            }
            6 -> {
                val entry = target as ControllerEntry
                val callback = payload as ControllerCallback
                // A released entry never receives onConnected.
                if (!entry.released) {
                    callback.onConnected(entry)
                }
            }
            7 -> {
                target as MediaSessionImpl
                (payload as Runnable).run()
            }
            8 -> {
                val session = target as MediaSessionImpl
                (payload as com.google.common.util.concurrent.SettableFuture<Any?>).set(session.getToken())
            }
            9 -> {
                val r = target as MediaSessionImpl
                val t = payload as PlayerWrapper
                val mediaSessionStub = r.sessionLegacyStub
                // The wrapper is stored and listened to before the legacy stub and platform
                // session hear about it.
                r.playerWrapper = t
                val controllerStub = PlayerListener(r, t)
                t.addListener(controllerStub)
                r.playerListener = controllerStub
                try {
                    mediaSessionStub.controllerLegacyCbForBroadcast.onPlayerChanged(0, t)
                } catch (e: RemoteException) {
                    Log.e("MediaSessionImpl", "Exception in using media1 API", e)
                }
                val session = mediaSessionStub.sessionCompat
                val compatImpl = session.impl as MediaSessionCompat.MediaSessionImplApi21
                compatImpl.sessionFwk.setActive(true)
                for (listener in session.activeListeners as ArrayList<*>) {
                    (listener as MediaSessionCompat.OnActiveChangeListener).onActiveChanged()
                }
                // Commands and playback state are taken from the new wrapper.
                r.availableCommands = t.getAvailableCommands()
                r.updatePlaybackState(t.playbackState())
            }
            10 -> {
                val r = target as Future<*>
                val t = payload as ResultReceiver
                // The receiver always gets exactly one send: 1 when cancelled, -1 when failed or
                // interrupted, otherwise the result's own code and extras.
                val sessionResult: SessionResult = try {
                    val result = r.get() as SessionResult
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
                t.send(sessionResult.resultCode, sessionResult.extras)
            }
            11 -> {
                val r = target as MediaSessionImpl
                val t = payload as Intent
                var callerInfo = r.getMediaNotificationControllerInfo()
                if (callerInfo == null) {
                    val packageName = t.component?.packageName ?: "androidx.media3.session.MediaSessionService"
                    callerInfo = ControllerInfoFactory.create(RemoteUserInfo(packageName, -1, -1), 1005001300, 7, false, null, Bundle.EMPTY)
                }
                if (!r.onMediaButtonEvent(callerInfo, t)) {
                    Log.d("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
            12 -> {
                val r = target as MediaNotificationManager
                val t = payload as MediaSession
                val fc = r.controllerMap
                // Removing first means a repeated request finds nothing. If cancel(false) returns
                // false, the future had already completed or been cancelled, and a completed
                // controller is released.
                val future = fc.remove(t) as ListenableFuture<*>?
                if (future != null && !future.cancel(false)) {
                    val controller: MediaController
                    try {
                        controller = Futures.getDone(future) as MediaController
                    } catch (e: CancellationException) {
                        Log.w("MediaController", "MediaController future failed (so we couldn't release it)", e)
                        // mediaSessionListener is cleared on every path, including the failure
                        // returns.
                        t.impl.mediaSessionListener = null
                        return
                    } catch (e: ExecutionException) {
                        Log.w("MediaController", "MediaController future failed (so we couldn't release it)", e)
                        t.impl.mediaSessionListener = null
                        return
                    }
                    controller.release()
                }
                t.impl.mediaSessionListener = null
            }
            13 -> {
                val r = target as MediaSessionStub
                val t = payload as IMediaController
                val controllers = r.connectedControllersManager
                val controllerInfo = controllers.getController(t.asBinder())
                // An unknown binder is ignored.
                if (controllerInfo != null) {
                    controllers.removeController(controllerInfo)
                }
            }
            14 -> {
                val r = target as MediaSessionStub
                val t = payload as ControllerInfo
                r.connectedControllersManager.update(t)
            }
            15 -> {
                val r = target as WorkForegroundRunnable
                val t = payload as SettableFuture
                // Cancellation of the outer future is passed on with interruption. Otherwise `t`
                // follows the worker's foreground info future.
                if (r.future.value is Cancellation) {
                    t.cancel(true)
                } else {
                    t.setFuture(r.worker.foregroundInfoAsync)
                }
            }
            16 -> {
                val block = target as PreacquiredSessionReference
                val t = payload as Format
                val r = block.manager
                val retryCount = r.prepareCallsCount
                // Nothing is acquired when prepareCallsCount is 0 or the reference was released. Past
                // this check, playbackLooper must be set, or `!!` throws.
                if (retryCount == 0 || block.isReleased) {
                    return
                }
                val invalidationTracker = r.playbackLooper!!
                block.session = r.acquireSession(invalidationTracker, block.eventDispatcher, t, false)
                // Tracked only after a session has been acquired.
                r.preacquiredSessionReferences.add(block)
            }
            17 -> AlbumArtResolver.onBitmapLoaded(target as AlbumArtResolver, payload as Bitmap)
            18 -> {
                val r = target as PlaylistRefresher
                val t = payload as PlaylistEntry
                val owner = r.owner
                val uri = t.uri
                // The uri must already have a registered bundle. A missing one makes the cast
                // throw.
                val mediaSession = (owner.value as PlaylistTracker).registry.bundlesByUri.get(uri) as MediaPlaylistBundle
                mediaSession.load(true)
            }
            19 -> {
                val r = target as MediaPlaylistBundle
                val t = payload as Uri
                // The pending flag is cleared before loading so that loadNow can schedule another
                // load.
                r.loadPending = false
                r.loadNow(t)
            }
            20 -> {
                val r = target as ConstraintTrackingWorker
                val t = payload as ListenableFuture<*>
                // The choice between completing with a retry result and following `t` is made
                // under the lock, so it cannot interleave with other holders of that lock.
                synchronized(r.lock) {
                    if (r.areConstraintsUnmet) {
                        val future = r.future
                        val tag = ConstraintTrackingWorker.TAG
                        future.set(ListenableWorker.Result.Retry())
                    } else {
                        r.future.setFuture(t)
                    }
                }
            }
            21 -> (target as ValueConsumer).accept(payload)
            22 -> (target as SourceCallback).onLoad(payload as LoadEvent)
            23 -> {
                val r = target as VideoRendererEventDispatcher
                val t = payload as VideoSize
                val e = r.listener as ComponentListener
                val mediaMuxer = Util.SDK_INT
                val muxerPrivate = e.player
                muxerPrivate.videoSize = t
                muxerPrivate.listeners.sendEvent(25, VideoSizeChangedEvent(t))
            }
            24 -> {
                val r = target as VideoRendererEventDispatcher
                val t = payload as DecoderCounters
                synchronized(t) {
                }
                val e = r.listener as ComponentListener
                val w = Util.SDK_INT
                val mediaMuxer = e.player
                val listeners = mediaMuxer.analyticsCollector
                val ev: EventTime = listeners.generateEventTime(listeners.mediaPeriodQueueTracker.readingMediaPeriod as MediaPeriodId?)
                listeners.sendEvent(ev, 1020, AnalyticsListenerEvent(ev, t))
            }
            25 -> {
                val r = target as SphericalGLSurfaceView
                val t = payload as SurfaceTexture
                // The old texture and surface are kept until every listener has switched to the
                // new surface, and only then released.
                val s0 = r.surfaceTexture
                val s1 = r.surface
                val surface = Surface(t)
                r.surfaceTexture = t
                r.surface = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent adds or removes
                // do not disturb this loop.
                for (l in r.videoSurfaceListeners as CopyOnWriteArrayList<*>) {
                    (l as ComponentListener).player.setVideoSurface(surface)
                }
                if (s0 != null) {
                    s0.release()
                }
                if (s1 != null) {
                    s1.release()
                }
            }
            26 -> {
                val r = target as Processor
                val t = payload as WorkGenerationalId
                synchronized(r.lock) {
                    // Every listener is told the token finished with `false`, while `r.lock` is
                    // held.
                    for (ch in r.outerListeners) {
                        (ch as ExecutionListener).onExecuted(t, false)
                    }
                }
            }
            27 -> {
                val r = target as WorkerWrapper
                val t = payload as ListenableFuture<*>
                // Only cancellation is propagated. A finished or pending result future leaves `t`
                // alone.
                if (r.workerResultFuture.value is Cancellation) {
                    t.cancel(true)
                }
            }
            else -> {
                // Any kind not listed above, including negative ones, lands here. It pushes the
                // source's current value to the receiver.
                val r = target as ValueSource
                (payload as ValueReceiver).receive(r.current())
            }
        }
    }
}
