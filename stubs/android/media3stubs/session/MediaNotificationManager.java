package media3stubs.session;

import app.cartv.tv.radio.RadioService;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for media3's MediaNotificationManager (package-private): the session service, the controller of each session
 * and the main executor; not the library's code, no job runs it.
 */
public class MediaNotificationManager {
    public RadioService mediaSessionService;
    public HashMap<Object, Object> controllerMap;
    public Executor mainExecutor;

    /** Stand-in for MediaNotificationManager.MediaControllerListener: listens to a session's controller. */
    public static class MediaControllerListener {
        public MediaControllerListener(RadioService mediaSessionService, MediaSession session) { }
    }

    /** Stand-in for the listener addSession puts on a controller's future (it starts listening once connected). */
    public static class ControllerFutureListener implements Runnable {
        public ControllerFutureListener(MediaNotificationManager manager, MediaControllerHolder controllerFuture,
                MediaControllerListener listener, MediaSession session, int kind) { }
        public void run() { throw new UnsupportedOperationException("stand-in"); }
    }
}
