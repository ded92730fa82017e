// Stand-in for a Compose runtime state object that app/ui/state/IntStateHolder.java and app/ui/theme/ValuePair.java hold;
// not the library's code.
package m0;

public interface f1_2 {
}
