package media3stubs.session;

import android.os.Handler;

/**
 * Stand-in for media3's MediaController, whose members used here (its application handler, connection flag and callback)
 * are not public; not the library's code, no job runs it.
 */
public abstract class MediaController {
    public Handler applicationHandler;
    public boolean connectionNotified;
    public MediaControllerHolder connectionCallback;

    public abstract void release();
}
