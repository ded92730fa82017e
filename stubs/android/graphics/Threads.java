// Stand-in for a media3 ExoPlayer internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package graphics;

public class Threads {
    public static Object newInstance() { throw new UnsupportedOperationException("stand-in"); }
}
