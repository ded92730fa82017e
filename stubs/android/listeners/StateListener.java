// Stand-in for a library internal that app/media/session/DispatchRunnable.kt calls; not the library's code: only the
// members the decompiled files use.
package listeners;

public interface StateListener {
    void onChanged(Object state);
}
