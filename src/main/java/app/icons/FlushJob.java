package app.icons;

import java.io.IOException;

/**
 * One coroutine body shared by two jobs and selected by kind. Kind 0 expects owner to be a ComposeUiTask;
 * any other kind expects a DiskLruCache. A mismatch fails with ClassCastException in create.
 */
public final class FlushJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Object owner;

    public FlushJob(Object owner, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the same kind and owner, so both fields must stay fixed for the job's
        // lifetime.
        switch(this.kind){
            case 0:
                return new FlushJob((composestubs.ComposeUiTask) this.owner, continuation, 0);
            default:
                return new FlushJob((okhttpstubs.DiskLruCache) this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        Object coroutineScope = scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        // Kind 0 ignores invokeSuspend's result and always returns unit. Other kinds pass the
        // result through.
        switch(kind){
            case 0: {
                FlushJob job = (FlushJob)create(coroutineScope, continuation);
                Object unit = kotlin.Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((FlushJob)create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch(this.kind){
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                ((composestubs.ComposeUiTask) this.owner).run();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                okhttpstubs.DiskLruCache cache = (okhttpstubs.DiskLruCache) this.owner;
                // Holding the cache's lock makes the flag check and both steps one unit against
                // other code locking the same object.
                synchronized(cache) {
                    // Nothing runs unless the cache is initialized and not closed.
                    if(!cache.initialized || cache.closed) {
                        return kotlin.Unit.INSTANCE;
                    }
                    try {
                        // A failure here only sets mostRecentTrimFailed. The second step still runs because it has
                        // its own try block.
                        cache.trimToSize();
                    }
                    catch(IOException e) {
                        cache.mostRecentTrimFailed = true;
                    }
                    try {
                        // The second step runs only once redundantOpCount has reached 2000.
                        if(cache.redundantOpCount >= 2000) {
                            cache.rebuildJournal();
                        }
                    }
                    catch(IOException e) {
                        cache.mostRecentRebuildFailed = true;
                        cache.journalWriter = okio.Okio.buffer(okio.Okio.blackhole());
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
