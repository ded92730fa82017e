// m0.f0_2 = androidx.compose.runtime.DisposableEffectResult under its shrunk name: a() is its dispose().
package m0;

public interface f0_2 extends androidx.compose.runtime.DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
