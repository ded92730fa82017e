package media3stubs.exoplayer;

/** Stand-in for media3's VideoRendererEventListener.EventDispatcher, whose listener is private; not the library's code. */
public class VideoRendererEventDispatcher {
    public Object listener;
}
