// Stand-in for a library internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package actions;

import loading.LoaderListener;

public class ErrorTask {
    public Owner owner;

    /** The type of `owner`; the files name none. */
    public static class Owner {
        public LoaderListener listener;
    }
}
