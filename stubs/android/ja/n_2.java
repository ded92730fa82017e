// Stand-in for a library configuration object (n, u) that app/ui/theme/DefaultConfig.java and ValuePair.java hold; not
// the library's code.
package ja;

public final class n_2 {
    public Object n;

    public n_2(int kind) { throw new UnsupportedOperationException("stand-in"); }

    public Object u() { throw new UnsupportedOperationException("stand-in"); }
}
