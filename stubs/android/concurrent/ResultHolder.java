// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package concurrent;

import java.util.concurrent.ExecutionException;

public class ResultHolder {
    public Object getValue() throws ExecutionException, InterruptedException { throw new UnsupportedOperationException("stand-in"); }
}
