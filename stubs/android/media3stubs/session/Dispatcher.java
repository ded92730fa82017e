// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code.
package media3stubs.session;


public class Dispatcher {
    public void post(int what, Op op, Key key, boolean flag) { throw new UnsupportedOperationException("stand-in"); }
}
