package w8;

import kotlin.coroutines.Continuation;

/**
 * w8.c_2 = kotlin.coroutines.jvm.internal.ContinuationImpl (internal to Kotlin, so written in Java): the base of the
 * decompiled continuations of suspend functions (ScreenStateSuspend, ScreenStateSuspend2).
 */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
