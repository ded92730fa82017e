/*
 * Wraps one RailItem with its enabled flag, modifier and click callback as a two-argument
 * composable lambda that draws ChannelUi.GroupRow.
 */
package app.icons;

public final class ContentWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RailItem item;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * changed is accepted but never stored or used.
     */
    public ContentWrapper(RailItem item, boolean enabled, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.item = item;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The caller's changed value is cast to Integer, which fails on anything else, and is then
        // ignored; GroupRow always receives updateChangedFlags(1).
        int changed = shim.ComposeCalls.updateChangedFlags(1);
        ChannelUi.GroupRow(item, enabled, modifier, onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
