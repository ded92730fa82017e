/*
 * Continuation state for MoviesViewModel.resolvePlayback. invokeSuspend records the resumed
 * result, marks label, and calls resolvePlayback again with this object so it resumes from its
 * saved step.
 */
package app.icons;

public final class ResolvePlaybackContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * Holds a MoviePlay across a suspension; nothing in this class sets it.
     */
    public MoviePlay play;

    public Object result;

    public int label;

    public final MoviesViewModel viewModel;

    public ResolvePlaybackContinuation(MoviesViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        // The sign bit marks a resumed call.
        this.label |= 0x80000000;

        MoviesViewModel viewModel = this.viewModel;
        Object outcome = viewModel.resolvePlayback(null, this);

        return outcome;
    }
}
