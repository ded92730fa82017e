// Stand-in for a library internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package loading;

import media.MediaItem;

public interface LoaderListener {
    void onLoadError(int index, MediaItem item, Exception error);
}
