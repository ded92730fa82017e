// Stand-in for a WorkManager internal that app/media/session/DispatchRunnable.kt calls; not the library's code: only
// the members the decompiled files use.
package foreground;

import androidx.work.ListenableWorker;
import async.SettableWorkFuture;

public class ForegroundTask {
    public SettableWorkFuture future;
    public ListenableWorker worker;
}
