// Stand-in for a library configuration object (the calls do not show which library) that app/ui/theme/DefaultConfig.java
// and ValuePair.java hold: a value, set from createValue() when LibraryCheck holds. Not the library's code.
package libstubs;

public final class LibraryConfig {
    public Object value;

    public LibraryConfig(int kind) { throw new UnsupportedOperationException("stand-in"); }

    public Object createValue() { throw new UnsupportedOperationException("stand-in"); }
}
