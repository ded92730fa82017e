package media3stubs.exoplayer;

import android.window.SurfaceSyncGroup;

/** Stand-in for the SurfaceSyncGroup that media3's ExoPlayerImpl.SurfaceSyncGroupCompatV34 makes (under its own name). */
public final class SurfaceSyncGroups {
    public static SurfaceSyncGroup create() { throw new UnsupportedOperationException("stand-in"); }

    private SurfaceSyncGroups() {
    }
}
