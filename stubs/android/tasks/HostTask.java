// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package tasks;

import session.Entry;
import session.Handle;
import session.MediaHost;
import session.Notifications;

public class HostTask implements Runnable {
    public HostTask(MediaHost host, Handle handle, Notifications notifications, Entry entry, int kind) { }
    public void run() { throw new UnsupportedOperationException("stand-in"); }
}
