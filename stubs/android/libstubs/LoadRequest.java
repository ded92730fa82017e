// Stand-in for a library internal (the calls do not show which library) that actions/SessionTask.java calls; not the
// library's code.
package libstubs;


public class LoadRequest {
    public int index;
    public MediaItem item;
}
