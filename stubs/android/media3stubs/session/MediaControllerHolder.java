package media3stubs.session;

import android.os.Looper;
import java.util.concurrent.Executor;

/** Stand-in for media3's MediaControllerHolder (package-private), the future of a connecting controller; not the library's code. */
public class MediaControllerHolder {
    public boolean accepted;
    public MediaController controller;

    public MediaControllerHolder(Looper applicationLooper) { }

    public void set(MediaController controller) { throw new UnsupportedOperationException("stand-in"); }
    public void addListener(Runnable listener, Executor executor) { throw new UnsupportedOperationException("stand-in"); }

    /** Stand-in for its setController lambda, posted to the application looper: hands the controller to the holder. */
    public static class SetController implements Runnable {
        public SetController(MediaControllerHolder holder, MediaController controller, int kind) { }
        public void run() { throw new UnsupportedOperationException("stand-in"); }
    }
}
