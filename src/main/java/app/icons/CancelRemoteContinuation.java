/*
 * Continuation state for the suspending MoviesViewModel.cancelRemote. When resumed, invokeSuspend
 * stores the result, marks label, and re-enters cancelRemote with this object so it can continue
 * from its saved step.
 */
package app.icons;

public final class CancelRemoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public final MoviesViewModel viewModel;

    public CancelRemoteContinuation(MoviesViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        int flags = label;

        // The sign bit marks a resumed call.
        this.label = (flags |= (1 << 31));

        // cancelRemote reads result and label from this object; whatever it returns, a suspension
        // marker or a final value, goes straight back to the coroutine machinery.
        Object outcome = MoviesViewModel.cancelRemote(this.viewModel, null, this);

        return outcome;
    }
}
