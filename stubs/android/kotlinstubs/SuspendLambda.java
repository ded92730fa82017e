package kotlinstubs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (internal to Kotlin, so opened in Java), the base of
 * c2/ActivationCoroutine.kt; create is declared again so that Kotlin sees it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public abstract Continuation<Unit> create(Object value, Continuation<?> completion);
}
