package app.icons;

import app.cartv.tv.data.Station;

/**
 * The three fields change type with kind, so each caller must pass objects matching the kind it
 * uses.
 */
public final class StationSelectAction implements d9.a_2 {
    public final int kind;
    public final Object state;
    public final Object setter;
    public final Object folder;

    public StationSelectAction(Object state, Object setter, Object folder, int kind) {
        this.kind = kind;
        this.state = state;
        this.setter = setter;
        this.folder = folder;
    }

    @Override
    public final Object invoke() {
        switch(kind){
            // The flag is cleared before the chosen string is stored.
            case 0:
                ((m0.y0_2)setter).setValue(Boolean.FALSE);
                ((m0.y0_2)folder).setValue((String)state);
                return q8.x_2.a;
            default:
                ((m1.b_2)(m1.a_2)state).a(0);
                ((d9.c_2)setter).invoke((Station)folder);
                return q8.x_2.a;
        }
    }
}
