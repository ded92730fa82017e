package app.icons;

public final class SetStateAction implements d9.a_2 {

    public final MoviesViewModel viewModel;
    public final int index;

    public SetStateAction(MoviesViewModel viewModel, int index) {

        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {

        // No range check happens here; index is written exactly as given.
        viewModel.seasonIndex.setValue(index);

        Object unit = q8.x_2.a;
        return unit;
    }
}
