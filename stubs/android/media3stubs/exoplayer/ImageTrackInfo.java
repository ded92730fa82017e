package media3stubs.exoplayer;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** Stand-in for media3's DefaultTrackSelector.ImageTrackInfo (package-private): one image track's info. */
public final class ImageTrackInfo {
    public ImageTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters,
            int trackFormatSupport) {
        throw new UnsupportedOperationException("stand-in");
    }
}
