package composestubs;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * Stand-in for Compose text's ParagraphInfo (internal): its paragraph, which paints itself (paint with a brush, as
 * app/ui/theme/TextPaintUtils.java calls it) and has a height. Not the library's code.
 */
public final class ParagraphInfo {
    public final Paragraph paragraph;

    public ParagraphInfo(Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    public interface Paragraph {
        void paint(Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle style);

        float getHeight();
    }
}
