// Stand-in for Compose text's TextDecoration, as app/ui/theme/TextPaintUtils.java passes it; not the library's code.
package q2;

public final class h {
}
