package composestubs;

import android.view.View;
import java.util.Map;

/**
 * Stand-in for Compose UI's AndroidContentCaptureManager (internal), which app/media/session/TranslationDispatcher.kt
 * translates the semantics nodes of: its view and its current nodes by id. Not the library's code.
 */
public interface AndroidContentCaptureManager {
    View getView();

    Map<Integer, Object> currentSemanticsNodes();
}
