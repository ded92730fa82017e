/*
 * Adapts a Compose LinkAnnotation to an Android ClickableSpan so it can sit in Android spanned
 * text; the span keeps the annotation in link.
 */
package app.ui.theme;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;

public final class LinkSpan extends ClickableSpan {

    public final LinkAnnotation link;

    public LinkSpan(LinkAnnotation link) {

        this.link = link;
    }

    @Override
    public final void onClick(View view) {

        LinkAnnotation target = this.link;
        target.getClass();
    }
}
