package workstubs;

import androidx.work.ListenableWorker;

/** Stand-in for WorkManager's WorkForegroundRunnable, whose future and worker are package-private; not the library's code. */
public class WorkForegroundRunnable {
    public SettableFuture future;
    public ListenableWorker worker;
}
