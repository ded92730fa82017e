// Stand-in for an emoji2 internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use. The file names it fonts.Provider; it lives in emoji because a class folder fonts/ on the
// classpath hides the fonts/ folder that Robolectric loads the system fonts from.
package emoji;

public class Provider {
    public Object loader;
}
