// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package session;

public class Poster implements Runnable {
    public Poster(Handle handle, SessionImpl session, int kind) { }
    public void run() { throw new UnsupportedOperationException("stand-in"); }
}
