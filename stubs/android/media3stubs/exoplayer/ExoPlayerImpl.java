package media3stubs.exoplayer;

import androidx.media3.common.MediaMetadata;

/** Stand-in for media3's ExoPlayerImpl (package-private): the members its listener lambdas read; not the library's code. */
public abstract class ExoPlayerImpl {
    public MediaMetadata mediaMetadata;

    /** Stand-in for ExoPlayerImpl.ComponentListener (private): player is the ExoPlayerImpl it belongs to. */
    public abstract static class ComponentListener {
        public ExoPlayerImpl player;
    }
}
