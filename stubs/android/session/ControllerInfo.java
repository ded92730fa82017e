// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package session;

import android.os.Bundle;
import compat.CallerIdentity;

public class ControllerInfo {
    public ControllerInfo(CallerIdentity caller, int version, int interfaceVersion, boolean trusted, Object callback, Bundle hints) { }
}
