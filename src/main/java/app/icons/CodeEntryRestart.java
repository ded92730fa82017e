/*
 * Stores the arguments of one QrBitmaps.render call and repeats that call, with those same
 * arguments, each time it is invoked with a Composer. The only value it changes is the flags
 * passed on.
 */
package app.icons;

import app.cartv.tv.data.Repo;

public final class CodeEntryRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Repo repo;
    public final int labelRes;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean showPrompt;
    public final int changed;
    public final int defaults;

    public CodeEntryRestart(Repo repo, int labelRes, androidx.compose.ui.Modifier modifier, boolean showPrompt, int changed, int defaults) {
        this.repo = repo;
        this.labelRes = labelRes;
        this.modifier = modifier;
        this.showPrompt = showPrompt;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument must be a non-null Integer, or the cast and getClass call throw. Its
        // value is otherwise ignored, and only the stored changed bits feed the flags.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The caller's changed bits are forwarded with bit 0 forced on. Defaults are passed
        // unchanged.
        int flags = shim.ComposeCalls.updateChangedFlags(changed | 1);
        QrBitmaps.render(repo, labelRes, this.modifier, showPrompt, composer, flags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
