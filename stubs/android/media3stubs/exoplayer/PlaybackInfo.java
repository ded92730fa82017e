// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package media3stubs.exoplayer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public class PlaybackInfo {
    public Timeline timeline;
    public MediaPeriodId periodId;
    public long positionUs;
    public long requestedContentPositionUs;
}
