package media3stubs.session;

import androidx.media3.session.MediaSession;
import java.util.List;

/** Stand-in for media3's MediaSessionImpl (package-private); not the library's code, no job runs it. */
public abstract class MediaSessionImpl {
    public PlayerWrapper playerWrapper;

    public abstract boolean isReleased();

    public abstract Object onAddMediaItemsOnHandler(MediaSession.ControllerInfo controller, List<?> mediaItems);
}
