// Stand-in for a media3 ExoPlayer internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package compat;

import android.window.SurfaceSyncGroup;

public class SyncGroups {
    public static SurfaceSyncGroup create() { throw new UnsupportedOperationException("stand-in"); }
}
