package media3stubs.session;

import android.view.Surface;

/** Stand-in for media3's PlayerWrapper (package-private), the player a session wraps; not the library's code. */
public abstract class PlayerWrapper {
    public abstract void setVideoSurface(Surface surface);

    public abstract void addListener(MediaSessionImpl.PlayerListener listener);

    public abstract Object getAvailableCommands();

    public abstract Object playbackState();
}
