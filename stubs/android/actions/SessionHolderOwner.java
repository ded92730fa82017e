// Stand-in for a library internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package actions;

import core.SessionHolder;

public class SessionHolderOwner {
    public SessionHolder sessionHolder;
}
