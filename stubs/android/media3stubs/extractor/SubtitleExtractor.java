package media3stubs.extractor;

import java.util.List;

/**
 * Stand-in for media3's SubtitleExtractor, whose samples, seek time and output step (private) callbacks/CallbackAdapter.kt
 * uses; not the library's code, no job runs it.
 */
public abstract class SubtitleExtractor {
    public List<Sample> samples;
    public long seekTimeUs;

    public abstract void writeToOutput(Sample sample);

    /** Stand-in for SubtitleExtractor.Sample (private): encoded cues at a time. */
    public static final class Sample {
        public Sample(long timeUs, byte[] data) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
