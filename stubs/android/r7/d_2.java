package r7;

/**
 * Stand-in for OkHttp's DiskLruCache as app/icons/FlushJob.java (kind 1, its cleanup task) reads it: x initialized, y closed,
 * z mostRecentTrimFailed, A mostRecentRebuildFailed, u redundantOpCount, v the journal writer; x() trimToSize, z()
 * rebuildJournal. Not the library's code, no job runs it.
 */
public abstract class d_2 {
    public boolean x;
    public boolean y;
    public boolean z;
    public boolean A;
    public int u;
    public okio.BufferedSink v;

    public abstract void x();

    public abstract void z();
}
