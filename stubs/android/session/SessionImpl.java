// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt and actions/SessionTask.java
// call; not the library's code: only the members the decompiled files use.
package session;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import app.cartv.tv.radio.RadioService;

public class SessionImpl {
    public Controller controller;
    public Stub stub;
    public PlayerWrapper playerWrapper;
    public PlayerListener playerListener;
    public Object availableCommands;

    public SessionImpl(RadioService service, SessionContext context, Bundle connectionHints, Notifications notifications, Looper looper, Handle handle) { }

    public void checkNotReleased() { throw new UnsupportedOperationException("stand-in"); }
    public Object token() { throw new UnsupportedOperationException("stand-in"); }
    public void updatePlaybackState(Object playbackState) { throw new UnsupportedOperationException("stand-in"); }
    public ControllerInfo callerInfo() { throw new UnsupportedOperationException("stand-in"); }
    public boolean handleMediaButton(ControllerInfo controller, Intent intent) { throw new UnsupportedOperationException("stand-in"); }

    /** The type of `stub`; the files name none. */
    public static class Stub {
        public LegacyStub legacyStub;
        public SessionCompat sessionCompat;
    }

    /** The type of `stub.legacyStub`; the files name none. */
    public static class LegacyStub {
        public void onPlayerUpdated(int seq, PlayerWrapper player) throws RemoteException { throw new UnsupportedOperationException("stand-in"); }
    }

    /** The type of `stub.sessionCompat`; the files name none. */
    public static class SessionCompat {
        public Object impl;
        public Object activeListeners;
    }

    /** The type of the entries of `sessionCompat.activeListeners`; the files name none. */
    public interface ActiveListener {
        void onActiveChanged();
    }
}
