package media3stubs.session;

import android.media.session.MediaSession;
import android.os.RemoteException;

/**
 * Stand-in for media3's MediaSessionLegacyStub (package-private): its broadcast controller callback and its compat session
 * (the impl with the platform session, the active listeners); not the library's code, no job runs it.
 */
public class MediaSessionLegacyStub {
    public ControllerLegacyCbForBroadcast controllerLegacyCbForBroadcast;
    public MediaSessionCompat sessionCompat;

    /** Stand-in for MediaSessionLegacyStub.ControllerLegacyCbForBroadcast. */
    public static class ControllerLegacyCbForBroadcast {
        public void onPlayerChanged(int seq, PlayerWrapper player) throws RemoteException { throw new UnsupportedOperationException("stand-in"); }
    }

    /** Stand-in for media3's legacy MediaSessionCompat: its impl and active listeners. */
    public static class MediaSessionCompat {
        public Object impl;
        public Object activeListeners;

        /** Stand-in for MediaSessionCompat.MediaSessionImplApi21: the platform session. */
        public static class MediaSessionImplApi21 {
            public MediaSession sessionFwk;
        }

        /** Stand-in for MediaSessionCompat.OnActiveChangeListener. */
        public interface OnActiveChangeListener {
            void onActiveChanged();
        }
    }
}
