// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package media3stubs.exoplayer;

import android.net.Uri;
import java.util.Map;

public class PlaylistTracker {
    public Registry registry;

    /** The type of `registry`; the files name none. */
    public static class Registry {
        public Map<Uri, Object> bundlesByUri;
    }
}
