// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package core;

import androidx.media3.session.SessionCommand;
import session.Controller;

public class Command {
    public Command(Controller controller, SessionCommand command) { }
}
