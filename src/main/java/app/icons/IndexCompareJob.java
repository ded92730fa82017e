/*
 * Suspending predicate that reports whether an int index is greater than the fixed limit. invoke
 * builds a fresh job through create, which copies the argument into index, then runs invokeSuspend
 * on that new job at once.
 */
package app.icons;

public final class IndexCompareJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int index;
    public final int limit;

    public IndexCompareJob(int limit, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.limit = limit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        IndexCompareJob job = new IndexCompareJob(limit, continuation);
        job.index = ((Number)value).intValue();
        return job;
    }

    @Override
    public final Object invoke(Object indexArg, Object continuationArg) {
        int value = ((Number)indexArg).intValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)continuationArg;
        return ((IndexCompareJob)create(Integer.valueOf(value), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int i = this.index;
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(object);
        // Returns a boxed Boolean; with limit 5, an index of 6 gives true and an index of 5 gives
        // false.
        return (i > limit);
    }
}
