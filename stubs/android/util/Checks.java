// Stand-in for a media3 (assertion and log calls) internal that app/media/session/DispatchRunnable.kt calls; not the
// library's code: only the members the decompiled files use.
package util;

public class Checks {
    public static void checkArgument(boolean expression) { throw new UnsupportedOperationException("stand-in"); }
    public static void checkNotNull(Object value, Object message) { throw new UnsupportedOperationException("stand-in"); }
    public static void logError(String tag, String message, Throwable error) { throw new UnsupportedOperationException("stand-in"); }
    public static void logWarning(String tag, String message, Throwable error) { throw new UnsupportedOperationException("stand-in"); }
    public static void logMessage(String tag, String message) { throw new UnsupportedOperationException("stand-in"); }
}
