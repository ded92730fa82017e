// Stand-in for a library internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package core;

import com.google.common.collect.ImmutableList;
import media.MediaItem;
import player.Clock;
import player.Factory;

public class SessionState {
    public Object queue;
    public Object first;
    public Object selected;
    public Object current;
    public Object factory;
    public static Object resolve(Clock clock, ImmutableList<?> queue, MediaItem first, Factory factory) { throw new UnsupportedOperationException("stand-in"); }
    public void update(long now) { throw new UnsupportedOperationException("stand-in"); }
}
