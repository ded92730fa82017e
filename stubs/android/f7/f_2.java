package f7;

/** f7.f_2.f(sink) = okio's Okio.buffer(sink) (app/icons/FlushJob.java). */
public final class f_2 {
    public static okio.BufferedSink f(okio.Sink sink) {
        return okio.Okio.buffer(sink);
    }
}
