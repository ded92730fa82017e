// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package session;

public class PlayerWrapper {
    public void addListener(PlayerListener listener) { throw new UnsupportedOperationException("stand-in"); }
    public Object availableCommands() { throw new UnsupportedOperationException("stand-in"); }
    public Object playbackState() { throw new UnsupportedOperationException("stand-in"); }
}
