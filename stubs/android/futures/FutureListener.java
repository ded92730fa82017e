// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import mapping.Mapper;

public class FutureListener implements Runnable {
    public FutureListener(ListenableFuture<?> future, int kind, Mapper mapper) { }
    public void run() { throw new UnsupportedOperationException("stand-in"); }
}
