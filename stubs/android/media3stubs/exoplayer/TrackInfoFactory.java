package media3stubs.exoplayer;

import androidx.media3.common.TrackGroup;
import java.util.List;

/** Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory (package-private): the track infos of one group. */
public interface TrackInfoFactory {
    List<Object> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
}
