// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package events;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.DecoderCounters;

public class CountersEvent {
    public CountersEvent(EventTime eventTime, DecoderCounters counters) { }
}
