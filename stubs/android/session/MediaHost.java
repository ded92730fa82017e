// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code: only the
// members the decompiled files use.
package session;

import app.cartv.tv.radio.RadioService;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class MediaHost {
    public RadioService service;
    public HashMap<Object, Object> controllers;
    public Executor executor;
}
