package media3stubs.session;

import android.media.session.MediaSession;
import android.os.Bundle;
import androidx.media3.session.IMediaSession;

/**
 * Stand-in for media3's SessionToken, whose constructor and impl callbacks/CallbackAdapter.kt uses are not public; not the
 * library's code, no job runs it.
 */
public class SessionToken {
    public SessionTokenImpl impl;

    public SessionToken(Object uid, int libraryVersion, int interfaceVersion, Object packageName, IMediaSession iSession, Bundle extras,
            MediaSession.Token platformToken) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** Stand-in for SessionToken.SessionTokenImpl: what a token holds. */
    public abstract static class SessionTokenImpl {
        public Object uid;
        public Object packageName;
        public MediaSession.Token platformToken;
    }
}
