// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package session;

import ui.Key;

public class Item {
    public Key key;
}
