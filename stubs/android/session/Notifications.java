// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package session;

import app.cartv.tv.radio.RadioService;

public class Notifications {
    public Notifications(RadioService service, Entry entry) { }
}
