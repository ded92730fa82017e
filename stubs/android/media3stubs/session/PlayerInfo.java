package media3stubs.session;

/** Stand-in for media3's PlayerInfo (package-private), as callbacks/CallbackAdapter.kt updates it; not the library's code. */
public abstract class PlayerInfo {
    public SessionPositionInfo sessionPositionInfo;

    public abstract PlayerInfo copyWithSessionPositionInfo(SessionPositionInfo sessionPositionInfo);
}
