// Stand-in for an androidx.activity internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package activity;

public class ActivityDispatcher {
}
