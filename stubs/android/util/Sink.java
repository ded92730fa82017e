// Stand-in for a library internal that actions/FloatAction.java and actions/IntPairAction.java call; not the
// library's code: only the members the decompiled files use.
package util;

public interface Sink {
    void accept(Object listener);
}
