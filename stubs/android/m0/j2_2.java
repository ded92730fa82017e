// m0.j2_2 = androidx.compose.runtime.State, as app/ui/theme/BooleanState.java implements it.
package m0;

public interface j2_2 extends androidx.compose.runtime.State<Object> {
}
