package media3stubs.session;

import android.media.session.MediaSession;
import android.os.Bundle;
import androidx.media3.common.Player;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.SessionCommands;
import com.google.common.collect.ImmutableList;

/** Stand-in for media3's ConnectionState (package-private), as callbacks/CallbackAdapter.kt reads it; not the library's code. */
public abstract class ConnectionState {
    public int libraryVersion;
    public int sessionInterfaceVersion;
    public IMediaSession sessionBinder;
    public SessionCommands sessionCommands;
    public Player.Commands playerCommandsFromSession;
    public Player.Commands playerCommandsFromPlayer;
    public Bundle tokenExtras;
    public PlayerInfo playerInfo;
    public ImmutableList<?> customLayout;
    public Object mediaButtonPreferences;
    public MediaSession.Token platformToken;
    public ImmutableList<?> commandButtonsForMediaItems;
}
