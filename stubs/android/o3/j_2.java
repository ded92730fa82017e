// Stand-in for a library check (c) that app/ui/theme/DefaultConfig.java reads; not the library's code.
package o3;

public final class j_2 {
    public static boolean c() { throw new UnsupportedOperationException("stand-in"); }
}
