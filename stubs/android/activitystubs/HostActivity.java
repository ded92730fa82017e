// Stand-in for an androidx.activity internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
// Kind 2 casts its target to this (it cast to MainActivity, which has neither member).
package activitystubs;

import java.util.concurrent.Executor;

public class HostActivity {
    public static int DEFAULT_ID;
    public Executor executor;
}
