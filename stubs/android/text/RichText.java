// Stand-in for a Compose UI internal that app/media/session/TranslationDispatcher.kt calls; not the library's code:
// only the members the decompiled files use.
package text;

public class RichText implements CharSequence {
    public RichText(String text, Object spans, int mask) { }

    public int length() { throw new UnsupportedOperationException("stand-in"); }
    public char charAt(int index) { throw new UnsupportedOperationException("stand-in"); }
    public CharSequence subSequence(int start, int end) { throw new UnsupportedOperationException("stand-in"); }
}
