// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code.
package media3stubs.session;

import android.view.KeyEvent;

public class Router {
    public Owner owner;
    public Dispatcher dispatcher;
    public Listener listener;

    public boolean canHandle(Item item) { throw new UnsupportedOperationException("stand-in"); }
    public void dispatchKey(KeyEvent event, boolean flag) { throw new UnsupportedOperationException("stand-in"); }
    public boolean isReleased() { throw new UnsupportedOperationException("stand-in"); }

    /** The type of `owner`; the files name none. */
    public static class Owner {
        public Registry registry;
    }

    /** The type of `owner.registry`; the files name none. */
    public static class Registry {
        public void release(Item item) { throw new UnsupportedOperationException("stand-in"); }
    }
}
