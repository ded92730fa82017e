package app.ui.theme;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {

    public final f2.k_2 link;

    public LinkSpan(f2.k_2 link) {

        this.link = link;
    }

    @Override
    public final void onClick(View view) {

        f2.k_2 target = this.link;
        // Throws NullPointerException if link is null; a click does nothing else.
        target.getClass();
    }
}
