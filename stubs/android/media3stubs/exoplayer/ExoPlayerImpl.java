package media3stubs.exoplayer;

import android.view.Surface;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import java.util.List;

/**
 * Stand-in for media3's ExoPlayerImpl (package-private): the members that its listener lambdas and playback-info updates
 * read and set; not the library's code, no job runs it.
 */
public class ExoPlayerImpl {
    public MediaMetadata mediaMetadata;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public List<Object> mediaSourceHolderSnapshots;
    public Timeline.Period period;
    public VideoSize videoSize;
    public Listeners listeners;
    public AnalyticsCollector analyticsCollector;

    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int reason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionMs, int transitionReason, boolean flag) { throw new UnsupportedOperationException("stand-in"); }
    public void setVideoSurface(Surface surface) { throw new UnsupportedOperationException("stand-in"); }

    /** Stand-in for ExoPlayerImpl.ComponentListener (private): player is the ExoPlayerImpl it belongs to. */
    public static class ComponentListener {
        public ExoPlayerImpl player;
    }

    /** Stand-in for ExoPlayerImpl.MediaSourceHolderSnapshot (private): a media source's timeline. */
    public static class MediaSourceHolderSnapshot {
        public Timeline timeline;
    }

    /** Stand-in for its ListenerSet of Player.Listener: sends an event to every listener. */
    public static class Listeners {
        public void sendEvent(int eventFlag, VideoSizeChangedEvent event) { throw new UnsupportedOperationException("stand-in"); }
    }

    /** Stand-in for its DefaultAnalyticsCollector: event times and sent events (protected there). */
    public static class AnalyticsCollector {
        public MediaPeriodQueueTracker mediaPeriodQueueTracker;

        public EventTime generateEventTime(MediaPeriodId periodId) { throw new UnsupportedOperationException("stand-in"); }
        public void sendEvent(EventTime eventTime, int eventFlag, Object listenerEvent) { throw new UnsupportedOperationException("stand-in"); }
    }

    /** Stand-in for DefaultAnalyticsCollector.MediaPeriodQueueTracker: the period being read. */
    public static class MediaPeriodQueueTracker {
        public Object readingMediaPeriod;
    }

    /** Stand-in for the ListenerSet event that tells a listener the video size changed. */
    public static class VideoSizeChangedEvent {
        public VideoSizeChangedEvent(VideoSize videoSize) { }
    }
}
