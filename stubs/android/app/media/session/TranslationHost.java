// Stand-in for a Compose UI internal that app/media/session/TranslationDispatcher.kt and
// app/media/session/DispatchRunnable.kt call; not the library's code: only the members the decompiled files use.
package app.media.session;

import android.view.View;
import java.util.Map;

public interface TranslationHost {
    View getView();

    Map<Integer, Object> nodesById();
}
