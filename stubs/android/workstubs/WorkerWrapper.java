package workstubs;

import androidx.work.impl.model.WorkSpec;

/** Stand-in for WorkManager's WorkerWrapper, whose work spec and result future are package-private; not the library's code. */
public class WorkerWrapper {
    public WorkSpec workSpec;
    public SettableFuture workerResultFuture;
}
