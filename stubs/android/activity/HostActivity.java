// Stand-in for a androidx.activity internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package activity;

import java.util.concurrent.Executor;

public class HostActivity {
    public static int DEFAULT_ID;
    public Executor executor;
}
