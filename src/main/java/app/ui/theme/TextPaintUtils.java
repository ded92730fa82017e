package app.ui.theme;

import android.text.TextPaint;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;

import composestubs.MultiParagraph;
import composestubs.ParagraphInfo;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.ArrayList;

public abstract class TextPaintUtils {

    /**
     * A shared false state, created once in the static initialiser.
     */
    public static final BooleanState noAnimation;

    /** Draws each entry of the list in turn, moving the canvas down by its height after each one, then restores the canvas. */
    public static final void drawParagraphs(MultiParagraph paragraphs, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle style) {

        ArrayList list = paragraphs.paragraphInfoList;
        int size = list.size();
        canvas.save();
        for (int i = 0; i < size; ++i) {
            ParagraphInfo item = (ParagraphInfo) list.get(i);

            item.paragraph.paint(canvas, brush, alpha, shadow, decoration, style);

            // Translating after each draw makes the next entry start below this one; the restore
            // below undoes the shift.
            canvas.translate(0.0F, item.paragraph.getHeight());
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
