// Stand-in for a WorkManager internal that actions/SessionTask.java calls; not the library's code: only the members
// the decompiled files use.
package scheduler;

import work.WorkId;

public interface Callback {
    void onExecuted(WorkId id, boolean needsReschedule);
}
