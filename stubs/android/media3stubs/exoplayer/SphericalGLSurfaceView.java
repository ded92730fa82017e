package media3stubs.exoplayer;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for media3's SphericalGLSurfaceView, whose surface texture, surface and video surface listeners are private;
 * not the library's code.
 */
public class SphericalGLSurfaceView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public CopyOnWriteArrayList<Object> videoSurfaceListeners;
}
