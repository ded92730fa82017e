package media3stubs.session;

import androidx.media3.session.SessionCommand;

/**
 * Stand-in for the RemoteSessionTask lambda of media3's MediaControllerImplBase.sendCustomCommand: sends the command to
 * the session. Not the library's code.
 */
public class CustomCommandTask {
    public CustomCommandTask(MediaControllerImplBase controller, SessionCommand command) { }
}
