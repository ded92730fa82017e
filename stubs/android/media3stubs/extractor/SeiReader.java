package media3stubs.extractor;

import androidx.media3.extractor.TrackOutput;

/** Stand-in for media3's SeiReader, whose track outputs (private) callbacks/CallbackAdapter.kt hands on; not the library's code. */
public abstract class SeiReader {
    public TrackOutput[] outputs;
}
