package media3stubs.session;

import android.content.Intent;
import androidx.media3.session.MediaSession.ControllerInfo;
import java.util.List;

/** Stand-in for media3's MediaSessionImpl (package-private); not the library's code, no job runs it. */
public abstract class MediaSessionImpl {
    public SessionToken sessionToken;
    public Object mediaSessionListener;
    public MediaSessionLegacyStub sessionLegacyStub;
    public PlayerWrapper playerWrapper;
    public PlayerListener playerListener;
    public Object availableCommands;

    public abstract boolean isReleased();

    public abstract Object onAddMediaItemsOnHandler(ControllerInfo controller, List<?> mediaItems);

    public abstract Object getToken();

    public abstract void updatePlaybackState(Object playbackState);

    public abstract ControllerInfo getMediaNotificationControllerInfo();

    public abstract boolean onMediaButtonEvent(ControllerInfo controller, Intent intent);

    /** Stand-in for MediaSessionImpl.PlayerListener: the session's listener on its player. */
    public static class PlayerListener {
        public PlayerListener(MediaSessionImpl session, PlayerWrapper player) { }
    }
}
