package media3stubs.exoplayer;

import android.os.Looper;
import androidx.media3.common.Format;
import java.util.Set;

/**
 * Stand-in for media3's DefaultDrmSessionManager, whose prepare count, playback looper, pre-acquired references and
 * session acquisition are private; not the library's code.
 */
public class DefaultDrmSessionManager {
    public int prepareCallsCount;
    public Looper playbackLooper;
    public Set<PreacquiredSessionReference> preacquiredSessionReferences;

    public Object acquireSession(Looper playbackLooper, Object eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) { throw new UnsupportedOperationException("stand-in"); }

    /** Stand-in for DefaultDrmSessionManager.PreacquiredSessionReference (private). */
    public static class PreacquiredSessionReference {
        public DefaultDrmSessionManager manager;
        public boolean isReleased;
        public Object eventDispatcher;
        public Object session;
    }
}
