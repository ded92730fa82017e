package app.icons;

import app.cartv.tv.data.Repo;

/**
 * Both kinds are identical. Each runs storageBytes on the owning Repo and yields the count as a
 * boxed Long.
 */
public final class StorageBytesJob extends w8.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Repo owner;

    public StorageBytesJob(Repo owner, u8.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final u8.c_2 create(Object obj, u8.c_2 continuation) {
        switch(this.kind){
            case 0:
                return new StorageBytesJob(this.owner, continuation, 0);
            default:
                return new StorageBytesJob(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object coroutineScope = obj;
        u8.c_2 continuation = u8.c_2.of(obj2);
        // Both branches return invokeSuspend's result, so callers receive the Long rather than
        // unit.
        switch(kind){
            case 0:
                return ((StorageBytesJob)create(coroutineScope, continuation)).invokeSuspend(q8.x_2.a);
            default:
                return ((StorageBytesJob)create(coroutineScope, continuation)).invokeSuspend(q8.x_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int kind = this.kind;
        Repo owner = this.owner;
        switch(kind){
            case 0: {
                v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
                g6.f_2.a0(object);
                // storageBytes runs on whatever dispatcher launched this job. Nothing here
                // switches threads.
                long storageBytes = owner.storageBytes();
                return new Long(storageBytes);
            }
            default: {
                v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
                g6.f_2.a0(object);
                long storageBytes = owner.storageBytes();
                return new Long(storageBytes);
            }
        }
    }
}
