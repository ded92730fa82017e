// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package session;

import android.os.IBinder;

public class SessionServiceStub {
    public Controllers controllers;

    /** The type of `controllers`; the files name none. */
    public static class Controllers {
        public ControllerInfo findByBinder(IBinder binder) { throw new UnsupportedOperationException("stand-in"); }
        public void remove(ControllerInfo controller) { throw new UnsupportedOperationException("stand-in"); }
        public void update(ControllerInfo controller) { throw new UnsupportedOperationException("stand-in"); }
    }
}
