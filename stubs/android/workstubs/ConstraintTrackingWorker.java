package workstubs;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker, whose lock, constraint flag, result future and log tag are private;
 * not the library's code.
 */
public class ConstraintTrackingWorker {
    public static String TAG;
    public Object lock;
    public boolean areConstraintsUnmet;
    public SettableFuture future;
}
