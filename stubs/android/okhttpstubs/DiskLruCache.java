package okhttpstubs;

/**
 * Stand-in for OkHttp's DiskLruCache as app/icons/FlushJob.java (kind 1, its cleanup task) reads it: the private
 * fields initialized, closed, mostRecentTrimFailed, mostRecentRebuildFailed, redundantOpCount and journalWriter, and
 * trimToSize() and rebuildJournal(). Not the library's code, no job runs it.
 */
public abstract class DiskLruCache {
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public int redundantOpCount;
    public okio.BufferedSink journalWriter;

    public abstract void trimToSize() throws java.io.IOException;

    public abstract void rebuildJournal() throws java.io.IOException;
}
