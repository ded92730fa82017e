package media3stubs.session;

/** Stand-in for media3's MediaUtils (package-private), whose position-info check callbacks/CallbackAdapter.kt calls; not the library's code. */
public final class MediaUtils {
    public static boolean areSessionPositionInfosInSamePeriodOrAd(SessionPositionInfo info, SessionPositionInfo current) {
        throw new UnsupportedOperationException("stand-in");
    }

    private MediaUtils() {
    }
}
