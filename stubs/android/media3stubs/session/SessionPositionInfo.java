package media3stubs.session;

/** Stand-in for media3's SessionPositionInfo (package-private), as callbacks/CallbackAdapter.kt compares it; not the library's code. */
public abstract class SessionPositionInfo {
    public long eventTimeMs;
}
