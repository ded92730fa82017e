package media3stubs.session;

/** Stand-in for media3's MediaSession, whose impl is package-private; not the library's code. */
public class MediaSession {
    public MediaSessionImpl impl;
}
