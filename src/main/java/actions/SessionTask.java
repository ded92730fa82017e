/*
 * Dispatches on kind to one of twelve numbered cases or a default branch, each unpacking target,
 * arg and extra by casting them to the types that case expects. A mismatch between kind and
 * arguments shows up as a ClassCastException only when run is called, not at construction. The
 * work covers updating a session queue, delivering load errors, sending a custom command, routing
 * keys, setting up a notification controller, syncing a surface, loading emoji fonts, finishing
 * WorkManager work, transforming a future, and completing a SettableFuture.
 */
package actions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import app.cartv.tv.radio.RadioService;

import app.media.session.DispatchRunnable;

import media3stubs.ValueHolder;

import media3stubs.session.CustomCommandTask;
import libstubs.SessionHolder;
import libstubs.SessionState;

import media3stubs.exoplayer.SurfaceSyncGroups;

import media3stubs.session.MediaNotificationManager.ControllerFutureListener;

import media3stubs.session.CustomCommandCallback;

import media3stubs.session.Bridge;
import androidx.media3.session.SessionCommands;
import media3stubs.session.MediaControllerImplBase;
import media3stubs.session.Dispatcher;
import media3stubs.session.Binding;
import media3stubs.session.MediaSession;
import media3stubs.session.MediaControllerHolder;
import media3stubs.session.Info;
import media3stubs.session.Item;
import media3stubs.session.Listener;
import media3stubs.session.MediaNotificationManager;
import media3stubs.session.MediaNotificationManager.MediaControllerListener;
import media3stubs.session.Notifier;
import media3stubs.session.Op;
import media3stubs.session.MediaControllerHolder.SetController;
import media3stubs.session.Router;
import androidx.media3.session.SessionCommand;
import media3stubs.session.SessionToken;
import media3stubs.session.MediaController;
import androidx.media3.session.SessionResult;
import androidx.media3.session.IMediaSession;

import androidx.work.impl.model.WorkGenerationalId;

import com.google.common.collect.ImmutableList;
import libstubs.ErrorTask;
import libstubs.ItemList;
import libstubs.SessionHolderOwner;
import libstubs.Playlist;

import emoji2stubs.DefaultEmojiCompatConfig;

import android.view.SurfaceControl;

import media3stubs.session.Key;
import androidx.emoji2.text.EmojiCompat;

import libstubs.LoadRequest;
import libstubs.LoaderListener;


import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import guavastubs.CallbackListener;
import com.google.common.util.concurrent.ListenableFuture;
import guavastubs.AbstractTransformFuture;
import com.google.common.base.Function;

import emoji2stubs.FontRequestEmojiCompatConfig;

import emoji2stubs.BackgroundDefaultLoader;

import com.google.common.util.concurrent.Futures;

import emoji2stubs.FontRequestMetadataLoader;
import emoji2stubs.BackgroundLoaderCallback;

import libstubs.MediaItem;

import libstubs.Clock;
import libstubs.Factory;

import androidx.work.Logger;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkSpecKt;
import workstubs.Processor;
import workstubs.WorkerWrapper;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public final class SessionTask implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 11 takes the default branch, which expects
     * a SettableFuture target.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * The caller must pair target, arg and extra with the types the chosen kind casts them to,
     * since run does no checking.
     */
    public SessionTask(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Builds a kind 2 task; manager is accepted but not stored, so run sees only the controller,
     * the command action and its arguments.
     */
    public SessionTask(MediaNotificationManager manager, MediaController mediaController, String customCommand, Bundle args) {
        this.kind = 2;
        this.target = mediaController;
        this.arg = customCommand;
        this.extra = args;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Stays null unless the custom command is in the allowed set, in which case it takes the
        // controller's session binder before dispatch.
        IMediaSession token = null;
        // Read only by kind 10, where it is the value reported when the work result cannot be
        // read.
        boolean needsReschedule = true;
        // Each kind runs a different deferred action on target, arg and extra.
        switch (i) {
            case 0:
                SessionHolderOwner owner = (SessionHolderOwner) this.target;
                Playlist playlist = (Playlist) this.arg;
                MediaItem mediaItem = (MediaItem) this.extra;
                SessionHolder sessionHolder = owner.sessionHolder;
                ItemList items = playlist.items();
                SessionState sessionState = sessionHolder.state;
                Clock clock = sessionHolder.clock;
                // Calling getClass on a null reference throws, so these lines fail before any
                // state is changed.
                clock.getClass();
                sessionState.getClass();
                // The queue is replaced even when the playlist is empty; first and selected are
                // then left as they were.
                sessionState.queue = ImmutableList.copyOf(items);
                if (!items.isEmpty()) {
                    // A non-empty playlist sets first to its item at index 0 and selected to
                    // mediaItem; a null mediaItem throws here.
                    sessionState.first = (MediaItem) items.get(0);
                    mediaItem.getClass();
                    sessionState.selected = mediaItem;
                }
                // current is resolved only while it is still null, so later runs keep the existing
                // value even after the queue changes.
                if (sessionState.current == null) {
                    sessionState.current = SessionState.resolve(clock, (ImmutableList) sessionState.queue, (MediaItem) sessionState.first, (Factory) sessionState.factory);
                }
                // update runs last so it sees the queue and current item set above, at the clock's
                // present time.
                sessionState.update(clock.now());
                break;
            case 1:
                ErrorTask errorTask = (ErrorTask) this.target;
                Pair pair = (Pair) this.arg;
                Exception exception = (Exception) this.extra;
                // pair.first is unboxed as the Integer index and pair.second is the item; a null
                // first throws on unboxing.
                errorTask.owner.listener.onLoadError(((Integer) pair.first).intValue(), (MediaItem) pair.second, exception);
                break;
            case 2:
                MediaController mediaController = (MediaController) this.target;
                String customCommand = (String) this.arg;
                Bundle args = (Bundle) this.extra;
                mediaController.verifyApplicationThread();
                MediaControllerImplBase controller = mediaController.impl;
                // A disconnected controller searches the empty command set, so match ends null and
                // nothing is sent.
                Iterator iterator = (!controller.isConnected() ? SessionCommands.EMPTY : controller.sessionCommands).commands.iterator();
                SessionCommand match;
                // Looks for an available custom command with the requested action.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = (SessionCommand) iterator.next();
                } while (match.commandCode != 0 || !match.customAction.equals(customCommand));
                if (match != null) {
                    mediaController.verifyApplicationThread();
                    // Checked again after verifyApplicationThread, because the connection may have
                    // dropped since the search.
                    if ((!controller.isConnected() ? SessionCommands.EMPTY : controller.sessionCommands).commands.contains(match)) {
                        SessionCommand sessionCommand = new SessionCommand(customCommand, args);
                        Bundle bundle = Bundle.EMPTY;
                        mediaController.verifyApplicationThread();
                        ListenableFuture sendCommand;
                        if (controller.isConnected()) {
                            controller.getClass();
                            CustomCommandTask command = new CustomCommandTask(controller, sessionCommand);
                            // The check uses the new command built with args; when it is not
                            // allowed, a warning is logged and token stays null, and it is still
                            // passed to dispatch.
                            if (!controller.sessionCommands.commands.contains(sessionCommand)) {
                                Log.w("MCImplBase", "Controller isn't allowed to call custom session command:" + customCommand);
                            } else {
                                token = controller.iSession;
                            }
                            sendCommand = controller.dispatchRemoteSessionTask(token, command, false);
                        } else {
                            // When disconnected, the result is an already completed SessionResult
                            // with code -100 and no remote call is made.
                            sendCommand = Futures.immediateFuture(new SessionResult(-100));
                        }
                        CustomCommandCallback callback = new CustomCommandCallback(customCommand, false, 1);
                        java.util.concurrent.Executor directExecutor = MoreExecutors.directExecutor();
                        // directExecutor makes the callback run on whichever thread completes
                        // sendCommand.
                        sendCommand.addListener(new CallbackListener(sendCommand, 0, callback), directExecutor);
                        break;
                    }
                }
                break;
            case 3:
                Router router = (Router) this.target;
                Runnable offline = (Runnable) this.arg;
                Item failedItem = (Item) this.extra;
                router.getClass();
                // The offline runnable runs before the failed item is released from the registry.
                offline.run();
                router.owner.registry.release(failedItem);
                break;
            case 4:
                Binding binding = (Binding) this.target;
                Item request = (Item) this.arg;
                KeyEvent event = (KeyEvent) this.extra;
                Router router2 = binding.router;
                // A request the router can handle gets the key event directly; otherwise the
                // request's key is posted to the dispatcher with an Op of code 7.
                if (router2.canHandle(request)) {
                    router2.dispatchKey(event, false);
                } else {
                    Dispatcher dispatcher = router2.dispatcher;
                    Key key = request.key;
                    key.getClass();
                    dispatcher.getClass();
                    dispatcher.post(1, new Op(dispatcher, 7), key, true);
                }
                // pending is cleared on both paths, after the event or post has been handed off.
                binding.pending = null;
                break;
            case 5:
                RadioService service = (RadioService) this.target;
                MediaNotificationManager manager = (MediaNotificationManager) this.arg;
                MediaSession session = (MediaSession) this.extra;
                // The controller and its listener use the manager's service; the target service is
                // used only for the session listener set at the end.
                RadioService sessionService = manager.mediaSessionService;
                HashMap controllers = manager.controllerMap;
                // A controller is built only the first time a session is seen; repeat runs just
                // replace the listener below.
                if (!controllers.containsKey(session)) {
                    MediaControllerListener listener = new MediaControllerListener(sessionService, session);
                    Bundle connectionHints = new Bundle();
                    connectionHints.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    SessionToken sessionToken = session.impl.sessionToken;
                    sessionToken.getClass();
                    Bundle bundle = Bundle.EMPTY;
                    int sdkInt = Util.SDK_INT;
                    if (Looper.myLooper() == null) {
                        Looper.getMainLooper();
                    }
                    Bundle builderConnectionHints = new Bundle(connectionHints);
                    // The controller, its holder and the handler all use the main looper, so
                    // SetController runs on the main thread.
                    Looper applicationLooper = Looper.getMainLooper();
                    applicationLooper.getClass();
                    MediaControllerHolder controllerFuture = new MediaControllerHolder(applicationLooper);
                    sessionToken.impl.getClass();
                    MediaController newController = new MediaController(sessionService, sessionToken, builderConnectionHints, listener, applicationLooper, controllerFuture);
                    Handler handler = new Handler(applicationLooper);
                    SetController post = new SetController(controllerFuture, newController, 0);
                    // postOrRun runs SetController at once when already on the main thread,
                    // otherwise posts it, so the holder may receive its controller after run
                    // returns.
                    Util.postOrRun(handler, post);
                    // The future is stored before its listener is attached, so the session counts as
                    // present even before the controller is ready.
                    controllers.put(session, controllerFuture);
                    ControllerFutureListener futureListener = new ControllerFutureListener(manager, controllerFuture, listener, session, 3);
                    // futureListener runs on the manager's main executor once controllerFuture
                    // completes.
                    controllerFuture.addListener(futureListener, manager.mainExecutor);
                }
                ValueHolder sessionListener = new ValueHolder(service);
                // Assigned on every run, including for sessions that already had a controller.
                session.impl.mediaSessionListener = sessionListener;
                break;
            case 6:
                Router router3 = (Router) this.target;
                Notifier notifier = (Notifier) this.arg;
                Info info = (Info) this.extra;
                // A released router drops the info without notifying its listener.
                if (!router3.isReleased()) {
                    Listener listener = router3.listener;
                    notifier.getClass();
                    // notifier is only null-checked; the info goes to the router's listener
                    // through Bridge.add.
                    Bridge.add(listener, info);
                }
                break;
            case 7:
                LoadRequest loadRequest = (LoadRequest) this.target;
                Object callback = this.arg;
                Exception loadException = (Exception) this.extra;
                ((LoaderListener) callback).onLoadError(loadRequest.index, loadRequest.item, loadException);
                break;
            case 8:
                ValueHolder syncGroupHolder = (ValueHolder) this.target;
                SurfaceView surfaceView = (SurfaceView) this.arg;
                Runnable dispatchRunnable = (Runnable) this.extra;
                syncGroupHolder.getClass();
                // getRootSurfaceControl can return null; then the holder keeps its old value and
                // dispatchRunnable never runs.
                AttachedSurfaceControl surfaceControl = surfaceView.getRootSurfaceControl();
                if (surfaceControl != null) {
                    SurfaceSyncGroup group = SurfaceSyncGroups.create();
                    // The group is stored before the surface is added, so the holder has it even
                    // if checkState throws.
                    syncGroupHolder.value = group;
                    // checkState throws IllegalStateException when add returns false, which skips
                    // both the dispatch and the transaction.
                    androidx.media3.common.util.Assertions.checkState(group.add(surfaceControl, () -> { }));
                    dispatchRunnable.run();
                    // An empty transaction is applied on the next draw, after dispatchRunnable has
                    // run.
                    surfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
                    break;
                }
                break;
            case 9:
                BackgroundDefaultLoader loader = (BackgroundDefaultLoader) this.target;
                EmojiCompat.MetadataRepoLoaderCallback loaderCallback = (EmojiCompat.MetadataRepoLoaderCallback) this.arg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    // A null config becomes a RuntimeException that the catch below handles, so a
                    // missing provider fails the callback the same way a load error does.
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(loader.context);
                    if (config != null) {
                        FontRequestMetadataLoader metadataLoader = (FontRequestMetadataLoader) config.metadataLoader;
                        // The executor is set under the metadataLoader lock before loading starts.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        ((EmojiCompat.MetadataRepoLoader) config.metadataLoader).load(new BackgroundLoaderCallback(loaderCallback, threadPoolExecutor));
                        break;
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable loadError) {
                    // Any throwable from creating the config or starting the load fails the
                    // callback and shuts the executor down.
                    loaderCallback.onFailed(loadError);
                    threadPoolExecutor.shutdown();
                    break;
                }
            case 10:
                Processor processor = (Processor) this.target;
                Future future = (ListenableFuture) this.arg;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.extra;
                try {
                    // needsReschedule starts as true, so a failed or interrupted get reports a
                    // reschedule.
                    needsReschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                    // On failure the work is rescheduled.
                }
                synchronized (processor.lock) {
                    // The id taken from the wrapper's work spec keys both the map lookup and the
                    // listener callback.
                    WorkGenerationalId workGenerationalId = WorkSpecKt.generationalId(workerWrapper.workSpec);
                    String workSpecId = workGenerationalId.getWorkSpecId();
                    // Removed only when the stored wrapper is this same instance, so a newer wrapper
                    // under the same id is kept.
                    if (processor.enqueuedWorkMap.get(workSpecId) == workerWrapper) {
                        processor.enqueuedWorkMap.remove(workSpecId);
                    }
                    // The log and every listener get the same needsReschedule value, true unless
                    // the future yielded false.
                    Logger.get().debug(Processor.TAG, Processor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
                    Iterator it = processor.outerListeners.iterator();
                    // Listeners run while holding the processor lock.
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(workGenerationalId, needsReschedule);
                    }
                }
                break;
            case 11:
                ListenableFuture input = (ListenableFuture) this.target;
                AbstractTransformFuture output = (AbstractTransformFuture) this.arg;
                Function function = (Function) this.extra;
                Object inputValue;
                try {
                    // getDone throws IllegalStateException if input is not finished, which the
                    // RuntimeException branch below turns into a failed output.
                    inputValue = Futures.getDone(input);
                } catch (CancellationException unused2) {
                    // Cancellation passes on without interrupting the output.
                    output.cancel(false);
                    break;
                } catch (ExecutionException executionException) {
                    Throwable cause = executionException.getCause();
                    // The cause is unwrapped so output fails with the input's own error; the
                    // ExecutionException itself is used only when it has no cause.
                    output.setException(cause == null ? executionException : cause);
                    break;
                } catch (RuntimeException | Error runtimeError) {
                    // Unchecked errors from reading input fail the output instead of escaping run.
                    output.setException(runtimeError);
                    break;
                }
                try {
                    // Errors thrown by the function also fail the output instead of escaping run().
                    output.set(function.apply(inputValue));
                } catch (Throwable functionError) {
                    output.setException(functionError);
                }
                break;
            default:
                SettableFuture settable = (SettableFuture) this.target;
                DispatchRunnable task = (DispatchRunnable) this.arg;
                SessionResult sessionResult = (SessionResult) this.extra;
                try {
                    // A cancelled future skips the task and is left unchanged.
                    if (!settable.isCancelled()) {
                        task.run();
                        // The result is set only after task.run returns; if task throws, the catch
                        // fails the future with that throwable instead.
                        settable.set(sessionResult);
                        break;
                    }
                } catch (Throwable error) {
                    settable.setException(error);
                    break;
                }
                break;
        }
    }
}
