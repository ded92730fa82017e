package guavastubs;

/**
 * Stand-in for Guava's AbstractTransformFuture, the future of Futures.transform, whose set, setException and cancel
 * actions/SessionTask.java calls as the transform's own run does (set and setException are protected); not the library's code.
 */
public class AbstractTransformFuture {
    public boolean cancel(boolean mayInterruptIfRunning) { throw new UnsupportedOperationException("stand-in"); }
    public boolean set(Object value) { throw new UnsupportedOperationException("stand-in"); }
    public boolean setException(Throwable error) { throw new UnsupportedOperationException("stand-in"); }
}
