// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package session;

import androidx.media3.session.SessionCommands;
import com.google.common.util.concurrent.ListenableFuture;
import core.Command;

public class Controller {
    public SessionCommands commands;
    public Token sessionToken;

    public boolean isConnected() { throw new UnsupportedOperationException("stand-in"); }
    public ListenableFuture<?> sendCommand(Token token, Command command, boolean flag) { throw new UnsupportedOperationException("stand-in"); }
}
