// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package media3stubs.session;

import android.graphics.Bitmap;

public class AlbumArtResolver {
    public static void onBitmapLoaded(AlbumArtResolver resolver, Bitmap bitmap) { throw new UnsupportedOperationException("stand-in"); }
}
