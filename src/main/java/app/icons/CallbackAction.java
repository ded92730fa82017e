/*
 * Adapts a one-argument callback into a no-argument action: each invoke calls the callback once
 * with a value chosen by mode, then returns kotlin.Unit.INSTANCE.
 */
package app.icons;

public final class CallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;

    public final int mode;

    public CallbackAction(kotlin.jvm.functions.Function1 valueCallback, int kind) {
        mode = kind;
        callback = valueCallback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                callback.invoke(null);
                break;
            case 1:
                // Only mode 1 passes a string here; mode 0 and any other mode pass null.
                callback.invoke("");
                break;
            default:
                callback.invoke(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
