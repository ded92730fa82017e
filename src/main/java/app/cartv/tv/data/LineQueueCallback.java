/*
 * Binds a LineQueue to a kind, so one Function1 can stand for either of its two line operations.
 */
package app.cartv.tv.data;

/** Функция над строками LineQueue; тело выбирается по kind. */
public final class LineQueueCallback implements kotlin.jvm.functions.Function1 {

    /** 0 — formatLine, иначе — parseLine. */
    public final int kind;

    public final LineQueue host;

    public LineQueueCallback(LineQueue host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: return LineQueue.formatLine(host, obj);
            // Every kind except 0 parses, and its argument must be a String; formatLine accepts
            // any object.
            default: return LineQueue.parseLine(host, (String) obj);
        }
    }
}
