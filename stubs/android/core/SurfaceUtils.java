// Stand-in for a media3 ExoPlayer internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package core;

import android.view.AttachedSurfaceControl;

public class SurfaceUtils {
    public static void applyOnDraw(AttachedSurfaceControl surfaceControl, Object transaction) { throw new UnsupportedOperationException("stand-in"); }
}
