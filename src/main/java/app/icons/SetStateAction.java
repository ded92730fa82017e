/*
 * A no-argument callback that sets the view model's season index to the index captured at
 * construction, returning Unit so it fits Kotlin Function0 parameters.
 */
package app.icons;

public final class SetStateAction implements kotlin.jvm.functions.Function0<Object> {

    public final MoviesViewModel viewModel;
    public final int index;

    public SetStateAction(MoviesViewModel viewModel, int index) {

        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {

        viewModel.setSeasonIndex(index);

        return kotlin.Unit.INSTANCE;
    }
}
