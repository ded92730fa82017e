// Stand-in for a WorkManager internal that actions/SessionTask.java calls; not the library's code: only the members
// the decompiled files use.
package scheduler;

public class WorkSpec {
    public Object spec;
}
