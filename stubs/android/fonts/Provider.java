// Stand-in for a emoji2 internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package fonts;

public class Provider {
    public Object loader;
}
