/*
 * Renders four small UI pieces over one shared MutableState, and mode picks which. These are a
 * play or pause glyph driven by a Boolean state, two close text buttons and a clear button for a
 * String query. Every mode first applies the skip check and, when skipping, only calls
 * skipToGroupEnd. Click handlers are StationListener objects that differ only in their code; they
 * are kept in the composer's remembered slot, so one instance is reused across recompositions.
 * Mode 0 expects the state to hold a Boolean and the last mode a String, and the casts throw
 * otherwise.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import controls.StationListener;

public final class SearchBarLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState query;
    public final int mode;

    public SearchBarLambda(MutableState query, int mode) {
        this.mode = mode;
        this.query = query;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of flagsArg equal 2 and getSkipping() is true, only skipToGroupEnd() runs and
                // nothing is drawn.
                if (((((Integer)flagsArg).intValue() & 3) == 2) && (composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else if (((Boolean)query.getValue()).booleanValue()) {
                    // Each branch opens and closes its own replace group with a distinct key, so
                    // the text and the icon never share composer slots.
                    composer.startReplaceGroup(837932843);
                    shim.ComposeCalls.text("❚❚", null, shim.ComposeJava.white, shim.ComposeJava.sp(26), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(206193936);
                    shim.ComposeCalls.icon(na.StringResources.playIcon(), null, shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 40), shim.ComposeJava.white, composer, 3504, 0);
                    composer.endReplaceGroup();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer)flagsArg).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The StationListener is built once, stored with updateRememberedValue and reused while rememberedValue()
                    // returns it. Modes 1 and 2 differ only in the listener code (14 or 11) and
                    // the content passed.
                    Object onClick = composer.rememberedValue();
                    // Only Composer.Empty triggers a rebuild; no changed() check is made, so the
                    // remembered listener keeps the state object it was first built with.
                    if (onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onClick = new StationListener(query, 14);
                        composer.updateRememberedValue(onClick);
                    }
                    // The click action is the remembered listener, and closeLabel supplies the
                    // button's content.
                    shim.ComposeCalls.textButton((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, RadioScreenComponents.closeLabel, composer, 805306374);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer)flagsArg).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same remember pattern as mode 1, with its own listener and its own slot in
                    // this lambda's group.
                    Object onClick = composer.rememberedValue();
                    if (onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onClick = new StationListener(query, 11);
                        composer.updateRememberedValue(onClick);
                    }
                    // Differs from mode 1 only in the content, secondCloseLabel.
                    shim.ComposeCalls.textButton((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, RadioScreenComponents.secondCloseLabel, composer, 805306374);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer)flagsArg).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // An empty query takes the startReplaceGroup(-984639004) branch and draws nothing. Any
                    // non-empty text adds the clear action built with code 23.
                    if (((String)query.getValue()).length() > 0) {
                        composer.startReplaceGroup(-1555459172);
                        // The clear listener is remembered inside this replace group, so it is
                        // created on first display and reused while the query stays non-empty.
                        Object clear = composer.rememberedValue();
                        if (clear == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            clear = new StationListener(query, 23);
                            composer.updateRememberedValue(clear);
                        }
                        // Clicking runs the remembered listener built on the same query state that
                        // this mode reads.
                        shim.ComposeCalls.iconButton((kotlin.jvm.functions.Function0) clear, null, false, null, RadioScreenComponents.clearIcon, composer, 196614, 30);
                    } else {
                        composer.startReplaceGroup(-984639004);
                    }
                    // Closes whichever of the two groups the branch above opened.
                    composer.endReplaceGroup();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
