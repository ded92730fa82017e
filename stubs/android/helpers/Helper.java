// Stand-in for a library internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package helpers;

import android.content.Context;
import emoji.Provider;
import work.WorkId;

public class Helper {
    public static Provider findProvider(Context context) { throw new UnsupportedOperationException("stand-in"); }
    public static WorkId toWorkId(Object spec) { throw new UnsupportedOperationException("stand-in"); }
}
