// Stand-in for Compose graphics' Shadow, as app/ui/theme/TextPaintUtils.java passes it; not the library's code.
package f1;

public final class n0_2 {
}
