// Stand-in for an emoji2 internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package services;

import android.content.Context;

public class Service {
    public Context context;
}
