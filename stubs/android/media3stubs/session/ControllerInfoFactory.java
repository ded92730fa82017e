package media3stubs.session;

import android.os.Bundle;
import androidx.media3.session.MediaSession;
import androidx.media3.session.legacy.MediaSessionManager;

/** Stand-in for media3's MediaSession.ControllerInfo constructor (package-private); not the library's code. */
public final class ControllerInfoFactory {
    public static MediaSession.ControllerInfo create(MediaSessionManager.RemoteUserInfo remoteUserInfo, int libraryVersion,
            int interfaceVersion, boolean trusted, Object cb, Bundle connectionHints) {
        throw new UnsupportedOperationException("stand-in");
    }

    private ControllerInfoFactory() {
    }
}
