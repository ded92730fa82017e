// Stand-in for an androidx.activity internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package activitystubs;

public class ActivityTask implements Runnable {
    public ActivityTask(ActivityDispatcher dispatcher, HostActivity activity, int kind) { }
    public void run() { throw new UnsupportedOperationException("stand-in"); }
}
