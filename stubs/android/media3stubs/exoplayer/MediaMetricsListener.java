package media3stubs.exoplayer;

/** Stand-in for media3's MediaMetricsListener, whose counters (private) callbacks/CallbackAdapter.kt updates; not the library's code. */
public abstract class MediaMetricsListener {
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
}
