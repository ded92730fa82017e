package media3stubs.exoplayer;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

/**
 * Stand-ins for the AnalyticsListener events that media3's DefaultAnalyticsCollector sends (a renderer disabled, with or
 * without its decoder counters); not the library's code.
 */
public class AnalyticsListenerEvent {
    public AnalyticsListenerEvent(int kind) { }

    public AnalyticsListenerEvent(EventTime eventTime, DecoderCounters counters) { }
}
