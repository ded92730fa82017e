/*
 * Coroutine body for MoviesViewModel chosen by kind: kind 0 resets the screen, and any other kind
 * starts two loaders in the view model's scope. invoke makes a fresh job through create, runs
 * invokeSuspend on it directly and returns Unit, so the body finishes without suspending.
 */
package app.icons;

public final class LaunchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final MoviesViewModel owner;

    public LaunchJob(MoviesViewModel owner, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // create keeps owner and kind and ignores value, so each invocation runs a new job of the
        // same kind.
        switch(this.kind){
            case 0:
                return new LaunchJob(this.owner, continuation, 0);
            default:
                return new LaunchJob(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        Object coroutineScope = scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch(kind){
            case 0: {
                LaunchJob job = (LaunchJob)create(coroutineScope, continuation);
                Object unit = kotlin.Unit.INSTANCE;
                // The result of invokeSuspend is discarded; both branches return Unit either way.
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                LaunchJob job = (LaunchJob)create(coroutineScope, continuation);
                Object unit = kotlin.Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int kind = this.kind;
        Object unit = kotlin.Unit.INSTANCE;
        MoviesViewModel owner = this.owner;
        switch(kind){
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value the body was resumed with holds a failure, before any work
                // starts.
                kotlin.ResultKt.throwOnFailure(object);
                owner.resetScreen();
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                kotlinx.coroutines.CoroutineScope scope = owner.scope;
                // Both children are launched on owner.scope with the default start and are not
                // awaited. They run independently of each other and of this body, which returns as
                // soon as both are started; cancelling that scope cancels them too.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecentMoviesLoader(owner, null));
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchNowStreams(owner, null));
                return unit;
            }
        }
    }
}
