// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package session;

import java.util.Map;

public class ControllerRegistry {
    public Map<Object, Object> controllerFutures;
}
