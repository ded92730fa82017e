package w8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * w8.i_2 = kotlin.coroutines.jvm.internal.SuspendLambda (internal to Kotlin, so written in Java): the base of a
 * compiled suspend lambda, whose create the decompiled bodies write with u8.c_2 for Continuation.
 */
public abstract class i_2 extends SuspendLambda implements u8.c_2 {
    public i_2(int arity, u8.c_2 completion) {
        super(arity, completion);
    }

    public abstract u8.c_2 create(Object value, u8.c_2 completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, u8.c_2.of(completion));
    }
}
