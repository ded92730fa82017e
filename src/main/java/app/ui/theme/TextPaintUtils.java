package app.ui.theme;

import android.text.TextPaint;

import f1.n0_2;
import f1.p_2;
import f1.r_2;

import f2.m_2;
import f2.o_2;

import java.util.ArrayList;

public abstract class TextPaintUtils {

    /**
     * A shared false state, created once in the static initialiser.
     */
    public static final BooleanState noAnimation;

    /** Draws each entry of the list in turn, moving the canvas down by its height after each one, then restores the canvas. */
    public static final void drawParagraphs(m_2 paragraphs, r_2 canvas, p_2 brush, float alpha, n0_2 shadow, q2.h decoration, h1.c_2 style) {

        ArrayList list = paragraphs.h;
        int size = list.size();
        canvas.save();
        for (int i = 0; i < size; ++i) {
            o_2 item = (o_2) list.get(i);

            item.a.g(canvas, brush, alpha, shadow, decoration, style);

            // Translating after each draw makes the next entry start below this one; the restore
            // below undoes the shift.
            canvas.i(0.0F, item.a.b());
        }
        canvas.restore();
    }

    /** Sets the paint's alpha from a fraction clamped to 0..1; NaN leaves it unchanged. */
    public static final void applyAlpha(TextPaint textPaint, float f) {

        if (!Float.isNaN(f)) {

            if (f < 0.0F) {
                f = 0.0F;
            }

            if (f > 1.0F) {
                f = 1.0F;
            }

            // Example: 0.5 gives round(127.5) = 128, and 1.0 gives 255.
            int alpha = Math.round(f * 255);

            textPaint.setAlpha(alpha);
        }
    }

    static {

        BooleanState s = new BooleanState(false);

        noAnimation = s;
    }
}
