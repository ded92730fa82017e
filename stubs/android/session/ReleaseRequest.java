// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package session;

public class ReleaseRequest {
    public Owner owner;

    /** The type of `owner`; the files name none. */
    public static class Owner {
        public Object pendingController;
    }
}
