// f1.r_2 = androidx.compose.ui.graphics.Canvas; i(dx, dy) = translate, as app/ui/theme/TextPaintUtils.java calls it.
package f1;

public interface r_2 extends androidx.compose.ui.graphics.Canvas {
    default void i(float dx, float dy) { translate(dx, dy); }
}
