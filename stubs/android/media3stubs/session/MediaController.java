package media3stubs.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for media3's MediaController, whose constructor and members used here (its implementation, application
 * handler, connection flag and callback, the thread check) are not public; not the library's code, no job runs it.
 */
public class MediaController {
    public MediaControllerImplBase impl;
    public Handler applicationHandler;
    public boolean connectionNotified;
    public MediaControllerHolder connectionCallback;

    public MediaController(Context context, SessionToken token, Bundle connectionHints,
            MediaNotificationManager.MediaControllerListener listener, Looper applicationLooper, MediaControllerHolder holder) { }

    public void release() { throw new UnsupportedOperationException("stand-in"); }
    public void verifyApplicationThread() { throw new UnsupportedOperationException("stand-in"); }
}
