// Stand-in for an emoji2 internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;
import ui.PillIcons;

public class Reporter {
    public Reporter(PillIcons listener, ThreadPoolExecutor executor) { }
}
