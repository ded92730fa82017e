package app.icons;

/**
 * Tests whether the index given to create is greater than limit.
 */
public final class IndexCompareJob extends w8.i_2 implements d9.e_2 {
    public int index;
    public final int limit;

    public IndexCompareJob(int limit, u8.c_2 continuation) {
        super(2, continuation);
        this.limit = limit;
    }

    @Override
    public final u8.c_2 create(Object obj, u8.c_2 continuation) {
        IndexCompareJob job = new IndexCompareJob(limit, continuation);
        // Each run takes its index from the argument, so the instance created here is the one that
        // gets evaluated.
        job.index = ((Number)obj).intValue();
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value = ((Number)obj).intValue();
        u8.c_2 continuation = (u8.c_2)obj2;
        return ((IndexCompareJob)create(Integer.valueOf(value), continuation)).invokeSuspend(q8.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int i = this.index;
        v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
        g6.f_2.a0(object);
        // The result is a boxed Boolean. With limit 5, an index of 6 gives true and 5 gives false.
        return (i > limit);
    }
}
