// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package media3stubs.session;

public class ControllerEntry {
    public boolean released;
}
