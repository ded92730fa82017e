// The media3 Util.SDK_INT read that app/media/session/DispatchRunnable.kt makes under an invented name.
package util;

import androidx.media3.common.util.Util;

public class Platform {
    public static final int apiLevel = Util.SDK_INT;
}
