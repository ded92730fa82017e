// Stand-in for a library internal (the calls do not show which library) that app/media/session/DispatchRunnable.kt
// calls; not the library's code.
package libstubs;

public class StateTracker {
    public Object currentState;
}
