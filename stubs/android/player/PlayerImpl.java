// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package player;

import android.view.Surface;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import java.util.List;

public class PlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public List<Object> mediaSourceHolders;
    public Timeline.Period period;
    public VideoSize videoSize;
    public Listeners listeners;
    public AnalyticsCollector analyticsCollector;

    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int reason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionMs, int transitionReason, boolean flag) { throw new UnsupportedOperationException("stand-in"); }
    public void setVideoSurface(Surface surface) { throw new UnsupportedOperationException("stand-in"); }

    /** The type of `listeners`; the files name none. */
    public static class Listeners {
        public void notifyEvent(int event, VideoSizeEvent action) { throw new UnsupportedOperationException("stand-in"); }
    }

    /** The type of `analyticsCollector`; the files name none. */
    public static class AnalyticsCollector {
        public PeriodQueue periodQueue;

        public EventTime generateEventTime(MediaPeriodId periodId) { throw new UnsupportedOperationException("stand-in"); }
        public void sendEvent(EventTime eventTime, int event, Object action) { throw new UnsupportedOperationException("stand-in"); }
    }

    /** The type of `periodQueue`; the files name none. */
    public static class PeriodQueue {
        public Object readingPeriodId;
    }
}
