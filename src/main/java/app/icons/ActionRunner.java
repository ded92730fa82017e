/*
 * Wraps a no-argument action as a Kotlin Function0 whose invoke runs that action once and returns
 * Unit.
 */
package app.icons;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function0 action;

    public ActionRunner(kotlin.jvm.functions.Function0 action, int kind) {

        this.kind = kind;

        this.action = action;
    }

    @Override
    public final Object invoke() {

        // kind selects a branch, and each branch makes the same single action.invoke call, so
        // every kind gives the same result.
        switch (kind) {

            case 0: {

                action.invoke();
                break;
            }

            case 1: {

                action.invoke();
                break;
            }

            default:
                action.invoke();
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
