// Stand-in for a library check (the calls do not show which library) that app/ui/theme/DefaultConfig.java reads; not the
// library's code.
package libstubs;

public final class LibraryCheck {
    public static boolean holds() { throw new UnsupportedOperationException("stand-in"); }
}
