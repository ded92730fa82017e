// Stand-in for a media3 session internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package compat;

import android.media.session.MediaSession;

public class SessionCompatImpl {
    public MediaSession platformSession;
}
