// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package concurrent;

public class SettableResult {
    public void setValue(Object value) { throw new UnsupportedOperationException("stand-in"); }
}
