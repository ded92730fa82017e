// Stand-in for a library internal (the calls do not show which library) that actions/SessionTask.java calls; not the
// library's code.
package libstubs;

import com.google.common.collect.ImmutableList;

public class SessionState {
    public Object queue;
    public Object first;
    public Object selected;
    public Object current;
    public Object factory;
    public static Object resolve(Clock clock, ImmutableList<?> queue, MediaItem first, Factory factory) { throw new UnsupportedOperationException("stand-in"); }
    public void update(long now) { throw new UnsupportedOperationException("stand-in"); }
}
