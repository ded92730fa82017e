// Stand-in for Compose graphics' DrawStyle, as app/ui/theme/TextPaintUtils.java passes it; not the library's code.
package h1;

public final class c_2 {
}
