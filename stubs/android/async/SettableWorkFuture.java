// Stand-in for a WorkManager internal that app/media/session/DispatchRunnable.kt calls; not the library's code: only
// the members the decompiled files use.
package async;

import com.google.common.util.concurrent.ListenableFuture;

public class SettableWorkFuture {
    public volatile Object value;
    public boolean cancel(boolean mayInterruptIfRunning) { throw new UnsupportedOperationException("stand-in"); }
    public boolean set(Object value) { throw new UnsupportedOperationException("stand-in"); }
    public boolean setFuture(ListenableFuture<?> future) { throw new UnsupportedOperationException("stand-in"); }
}
