// Stand-in for a WorkManager internal that actions/SessionTask.java calls; not the library's code: only the members
// the decompiled files use.
package scheduler;

import java.util.List;

public class Tracker {
    public static String TAG;
    public Object lock;
    public List<Object> callbacks;

    public Object get(String workSpecId) { throw new UnsupportedOperationException("stand-in"); }
    public Object remove(String workSpecId) { throw new UnsupportedOperationException("stand-in"); }
}
