// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package session;

import androidx.lifecycle.f0_2;

public class Entry {
    public Owner owner;

    /** The type of `owner`; the files name none. */
    public static class Owner {
        public SessionContext context;
        public f0_2 holder;
    }
}
