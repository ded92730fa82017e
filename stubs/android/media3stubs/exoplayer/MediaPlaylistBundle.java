// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package media3stubs.exoplayer;

import android.net.Uri;

public class MediaPlaylistBundle {
    public boolean loadPending;
    public void load(boolean flag) { throw new UnsupportedOperationException("stand-in"); }
    public void loadNow(Uri uri) { throw new UnsupportedOperationException("stand-in"); }
}
