/*
 * Coroutine body that reads Repo.storageBytes and returns it boxed as a Long; both kinds do
 * exactly the same thing. invoke builds a fresh job through create and returns invokeSuspend's
 * result directly, so the caller gets the byte count rather than Unit.
 */
package app.icons;

import app.cartv.tv.data.Repo;

public final class StorageBytesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Repo owner;

    public StorageBytesJob(Repo owner, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // create keeps owner and kind and ignores value.
        switch(this.kind){
            case 0:
                return new StorageBytesJob(this.owner, continuation, 0);
            default:
                return new StorageBytesJob(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        Object coroutineScope = scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch(kind){
            case 0:
                return ((StorageBytesJob)create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((StorageBytesJob)create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Repo owner = this.owner;
        switch(kind){
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // storageBytes runs on whatever thread executes this body. Nothing here switches
                // context or suspends, so that thread is blocked for as long as the call takes.
                long storageBytes = owner.storageBytes();
                // Any exception from storageBytes propagates out of invokeSuspend to the caller.
                return new Long(storageBytes);
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                long storageBytes = owner.storageBytes();
                return new Long(storageBytes);
            }
        }
    }
}
