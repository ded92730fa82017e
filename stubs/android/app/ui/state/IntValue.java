// Stand-in for the Compose runtime int record that app/ui/state/IntStateHolder.java wraps in a state; not the library's
// code.
package app.ui.state;

public final class IntValue {
    public IntValue(int value) { throw new UnsupportedOperationException("stand-in"); }
}
