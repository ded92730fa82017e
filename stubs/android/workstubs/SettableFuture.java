package workstubs;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for WorkManager's SettableFuture, whose value (a {@link Cancellation} once cancelled) is package-private; not the
 * library's code, no job runs it.
 */
public class SettableFuture {
    public volatile Object value;

    public boolean cancel(boolean mayInterruptIfRunning) { throw new UnsupportedOperationException("stand-in"); }
    public boolean set(Object value) { throw new UnsupportedOperationException("stand-in"); }
    public boolean setFuture(ListenableFuture<?> future) { throw new UnsupportedOperationException("stand-in"); }
}
