// Stand-in for a library internal (the calls do not show which library) that actions/SessionTask.java calls; not the
// library's code.
package libstubs;


public class ErrorTask {
    public Owner owner;

    /** The type of `owner`; the files name none. */
    public static class Owner {
        public LoaderListener listener;
    }
}
