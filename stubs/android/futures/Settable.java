// Stand-in for a library internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package futures;

public class Settable {
    public volatile Object value;

    public boolean cancel(boolean mayInterruptIfRunning) { throw new UnsupportedOperationException("stand-in"); }
    public boolean set(Object value) { throw new UnsupportedOperationException("stand-in"); }
    public boolean setException(Throwable error) { throw new UnsupportedOperationException("stand-in"); }
    public void complete(Object value) { throw new UnsupportedOperationException("stand-in"); }
}
