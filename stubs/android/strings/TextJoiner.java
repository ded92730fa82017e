// Stand-in for a Compose UI internal that app/media/session/TranslationDispatcher.kt calls; not the library's code:
// only the members the decompiled files use.
package strings;

import java.util.List;

public class TextJoiner {
    public static String join(String separator, List<?> items) { throw new UnsupportedOperationException("stand-in"); }
}
