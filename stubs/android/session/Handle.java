// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package session;

import android.os.Looper;
import java.util.concurrent.Executor;

public class Handle {
    public Handle(Looper looper) { }
    public void addListener(Runnable listener, Executor executor) { throw new UnsupportedOperationException("stand-in"); }
}
