// Stand-in for a library internal (the calls do not show which library) that actions/SessionTask.java calls; not the
// library's code.
package libstubs;

public class Playlist {
    public ItemList items() { throw new UnsupportedOperationException("stand-in"); }
}
