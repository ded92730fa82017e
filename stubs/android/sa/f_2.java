package sa;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** sa.f_2 = okio's blackhole sink: writes are dropped (app/icons/FlushJob.java points a failed cache's journal at it). */
public final class f_2 implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws java.io.IOException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
