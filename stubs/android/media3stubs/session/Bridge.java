// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code.
package media3stubs.session;

public class Bridge {
    public static void add(Listener listener, Info info) { throw new UnsupportedOperationException("stand-in"); }
}
