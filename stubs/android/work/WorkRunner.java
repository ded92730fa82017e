// Stand-in for a WorkManager internal that app/media/session/DispatchRunnable.kt calls; not the library's code: only
// the members the decompiled files use.
package work;

import async.SettableWorkFuture;

public class WorkRunner {
    public SettableWorkFuture resultFuture;
}
