package media3stubs.exoplayer;

/** Stand-in for media3's MediaCodecAudioRenderer, whose event dispatcher is private; not the library's code. */
public class MediaCodecAudioRenderer {
    public AudioRendererEventDispatcher eventDispatcher;
}
