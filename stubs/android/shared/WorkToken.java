// Stand-in for a WorkManager internal that app/media/session/DispatchRunnable.kt calls; not the library's code: only
// the members the decompiled files use.
package shared;

public class WorkToken {
}
