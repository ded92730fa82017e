package guavastubs;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for Guava's Futures.CallbackListener (private): runs a callback when its future completes. */
public class CallbackListener implements Runnable {
    public CallbackListener(ListenableFuture<?> future, int kind, Object callback) { }
    public void run() { throw new UnsupportedOperationException("stand-in"); }
}
