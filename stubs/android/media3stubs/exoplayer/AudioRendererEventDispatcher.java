package media3stubs.exoplayer;

import android.os.Handler;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Stand-in for media3's AudioRendererEventListener.EventDispatcher, whose handler and listener are private, and the
 * task it posts when an audio track is initialized; not the library's code.
 */
public class AudioRendererEventDispatcher {
    public Handler handler;
    public Object listener;

    public static class AudioTrackInitialized implements Runnable {
        public AudioTrackInitialized(AudioRendererEventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int kind) { }
        public void run() { throw new UnsupportedOperationException("stand-in"); }
    }
}
