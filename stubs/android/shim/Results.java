package shim;

/** kotlin.ResultKt.throwOnFailure (@PublishedApi internal): rethrows the exception a failed Result holds. */
public final class Results {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    private Results() {
    }
}
