// Stand-in for a media3 ExoPlayer internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package surface;

public class NoopListener implements Runnable {
    public void run() { throw new UnsupportedOperationException("stand-in"); }
}
