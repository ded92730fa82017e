// Stand-in for the Compose text link annotation that app/ui/theme/LinkSpan.java holds; not the library's code.
package f2;

public final class k_2 {
}
