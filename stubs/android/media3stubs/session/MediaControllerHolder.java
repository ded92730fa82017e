package media3stubs.session;

/** Stand-in for media3's MediaControllerHolder (package-private), the future of a connecting controller; not the library's code. */
public abstract class MediaControllerHolder {
    public boolean accepted;
    public MediaController controller;

    public abstract void set(MediaController controller);
}
