package media3stubs.session;

import android.content.Context;
import android.os.IBinder;
import androidx.media3.common.Player;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.SessionCommands;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Collection;

/**
 * Stand-in for media3's MediaControllerImplBase (package-private): the members that callbacks/CallbackAdapter.kt reads and
 * sets when a controller connects or gets a position update, and that actions/SessionTask.java sends a custom command
 * through. Not the library's code; no job runs it.
 */
public abstract class MediaControllerImplBase {
    public MediaController instance;
    public Context context;
    public SessionToken token;
    public IBinder.DeathRecipient deathRecipient;
    public Collection<Object> pendingMaskingSequencedFutureNumbers;
    public SessionToken connectedToken;
    public PlayerInfo playerInfo;
    public ImmutableList<?> customLayoutOriginal;
    public Object mediaButtonPreferencesOriginal;
    public Object resolvedMediaButtonPreferences;
    public SessionCommands sessionCommands;
    public Player.Commands playerCommandsFromSession;
    public Player.Commands playerCommandsFromPlayer;
    public Player.Commands intersectedPlayerCommands;
    public IMediaSession iSession;
    public android.media.session.MediaController platformController;

    public abstract boolean isConnected();

    public abstract ListenableFuture<?> dispatchRemoteSessionTask(IMediaSession iSession, CustomCommandTask task, boolean addToPendingMaskingOperations);

    /**
     * Throws in this stub, whereas media3 returns the intersection of the session's and player's
     * commands with the release command always added.
     */
    public static Player.Commands createIntersectedCommandsEnsuringCommandReleaseAvailable(
            Player.Commands commandsFromSession, Player.Commands commandsFromPlayer) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static Object resolveMediaButtonPreferences(Object mediaButtonPreferences, ImmutableList<?> customLayout,
            SessionCommands sessionCommands, Player.Commands playerCommands) {
        throw new UnsupportedOperationException("stand-in");
    }
}
