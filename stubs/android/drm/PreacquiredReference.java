// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package drm;

import android.os.Looper;
import androidx.media3.common.Format;
import java.util.Set;

public class PreacquiredReference {
    public Manager manager;
    public boolean released;
    public Object eventDispatcher;
    public Object session;

    /** The type of `manager`; the files name none. */
    public static class Manager {
        public int prepareCount;
        public Looper playbackLooper;
        public Set<PreacquiredReference> preacquiredReferences;

        public Object acquireSession(Looper looper, Object eventDispatcher, Format format, boolean flag) { throw new UnsupportedOperationException("stand-in"); }
    }
}
