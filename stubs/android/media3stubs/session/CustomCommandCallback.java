package media3stubs.session;

/**
 * Stand-in for the FutureCallback that media3's MediaNotificationManager adds to a custom command it sends (it logs a
 * failure); not the library's code.
 */
public class CustomCommandCallback {
    public CustomCommandCallback(String customAction, boolean flag, int kind) { }
}
