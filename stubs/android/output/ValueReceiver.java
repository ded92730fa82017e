// Stand-in for a library internal that app/media/session/DispatchRunnable.kt calls; not the library's code: only the
// members the decompiled files use.
package output;

public interface ValueReceiver {
    void receive(Object value);
}
