package media3stubs.session;

import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;

/**
 * Stand-in for media3's MediaSessionStub (package-private): the task interfaces that callbacks/CallbackAdapter.kt implements,
 * the result it sends and the connected controllers that app/media/session/DispatchRunnable.kt updates; not the library's
 * code, no job runs it.
 */
public class MediaSessionStub {
    public ConnectedControllersManager connectedControllersManager;

    /** A task run on a session for a controller's request (sequenceNumber answers it). */
    public interface SessionTask {
        Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber);
    }

    /** A task run on a session's player for a controller. */
    public interface ControllerPlayerTask {
        void run(PlayerWrapper player, MediaSession.ControllerInfo controller);
    }

    public static void sendSessionResult(MediaSession.ControllerInfo controller, int sequenceNumber, SessionResult result) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** Stand-in for ConnectedControllersManager (package-private): the controllers connected by binder. */
    public static class ConnectedControllersManager {
        public MediaSession.ControllerInfo getController(android.os.IBinder binder) { throw new UnsupportedOperationException("stand-in"); }
        public void removeController(MediaSession.ControllerInfo controller) { throw new UnsupportedOperationException("stand-in"); }
        public void update(MediaSession.ControllerInfo controller) { throw new UnsupportedOperationException("stand-in"); }
    }
}
