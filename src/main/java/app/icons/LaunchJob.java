package app.icons;

/**
 * Two jobs on the same view model, selected by kind. Neither kind awaits anything, so
 * invokeSuspend finishes in a single pass.
 */
public final class LaunchJob extends w8.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final MoviesViewModel owner;

    public LaunchJob(MoviesViewModel owner, u8.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final u8.c_2 create(Object obj, u8.c_2 continuation) {
        switch(this.kind){
            case 0:
                return new LaunchJob(this.owner, continuation, 0);
            default:
                return new LaunchJob(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object coroutineScope = obj;
        u8.c_2 continuation = (u8.c_2)obj2;
        // Both kinds discard invokeSuspend's result and always return unit.
        switch(kind){
            case 0: {
                LaunchJob job = (LaunchJob)create(coroutineScope, continuation);
                Object unit = q8.x_2.a;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                LaunchJob job = (LaunchJob)create(coroutineScope, continuation);
                Object unit = q8.x_2.a;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int kind = this.kind;
        Object unit = q8.x_2.a;
        MoviesViewModel owner = this.owner;
        switch(kind){
            case 0: {
                v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
                g6.f_2.a0(object);
                owner.resetScreen();
                return unit;
            }
            default: {
                v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
                g6.f_2.a0(object);
                // Both loaders go to r on the view model's own scope, the recent list first. This
                // job returns right after handing them over.
                kotlinx.coroutines.CoroutineScope scope = owner.scope;
                o9.b0_2.r(scope, null, new RecentMoviesLoader(owner, null), 3);
                o9.b0_2.r(scope, null, new FetchNowStreams(owner, null), 3);
                return unit;
            }
        }
    }
}
