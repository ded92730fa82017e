package app.icons;

import app.cartv.tv.data.Repo;

public final class ScreenContent2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Repo repo;
    public final int count;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ScreenContent2(Repo repo, int count, androidx.compose.ui.Modifier modifier, boolean enabled, int changed, int defaults) {
        this.repo = repo;
        this.count = count;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        ((Integer)obj2).getClass();
        // The caller's changed bits are forwarded with bit 0 forced on. Defaults are passed
        // unchanged.
        int flags = shim.ComposeCalls.updateChangedFlags(changed | 1);
        QrBitmaps.render(repo, count, this.modifier, enabled, composer, flags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
