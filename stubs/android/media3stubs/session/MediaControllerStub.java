package media3stubs.session;

/** Stand-in for media3's MediaControllerStub (package-private): the controller task that callbacks/CallbackAdapter.kt implements. */
public final class MediaControllerStub {
    /** A task run on a controller. */
    public interface ControllerTask {
        void run(MediaControllerImplBase controller);
    }

    private MediaControllerStub() {
    }
}
