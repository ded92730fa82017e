/*
 * Binds one string and a kind code into a one-argument Kotlin function: each invoke casts its
 * argument to a Set and hands it, with the string, to the CancelQueue operation that kind selects.
 */
package app.cartv.tv.data;

import java.util.Set;

/** Операция CancelQueue над множеством, выбранная по kind. */
public final class CancelQueueCallback implements kotlin.jvm.functions.Function1 {

    /** 0 — flushUpdate, 1 — withAddedItem, иначе — cancelUpdate. */
    public final int kind;

    /** Строковый аргумент операции. */
    public final String guid;

    public CancelQueueCallback(String guid, int kind) {
        this.kind = kind;
        this.guid = guid;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (kind) {
            case 0: return CancelQueue.flushUpdate(guid, (Set) obj);
            case 1: return CancelQueue.withAddedItem(guid, (Set) obj);
            // Any kind other than 0 or 1 reaches cancelUpdate, including negative values.
            default: return CancelQueue.cancelUpdate(guid, (Set) obj);
        }
    }
}
