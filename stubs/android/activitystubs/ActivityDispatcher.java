// Stand-in for an androidx.activity internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package activitystubs;

public class ActivityDispatcher {
}
