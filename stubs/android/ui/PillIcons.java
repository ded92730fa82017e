// Stand-in for an emoji2 internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package ui;

public class PillIcons {
    public void onFailed(Throwable error) { throw new UnsupportedOperationException("stand-in"); }
}
