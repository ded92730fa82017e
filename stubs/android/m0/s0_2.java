// Stand-in for a Compose runtime snapshot mutation policy (r) that app/ui/state/IntStateHolder.java passes; not the
// library's code.
package m0;

public final class s0_2 {
    public static final s0_2 r = new s0_2();
}
