// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package media3stubs.session;

public interface ControllerCallback {
    void onConnected(ControllerEntry entry);
}
