/*
 * Base Parcelable for saved view state that carries a parent superState. A shared EMPTY_STATE
 * stands for having no parent: the Parcelable constructor turns it into a null field, and the
 * Parcel constructor turns a null read back into EMPTY_STATE. writeToParcel writes superState as a
 * nested Parcelable.
 */
package app.ui.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import parcelstubs.SavedStateCreator;

public abstract class SavedStateBase implements Parcelable {

    public static final EmptySavedState EMPTY_STATE;

    public static final Parcelable.Creator<SavedStateBase> CREATOR;

    @Override
    public final int describeContents() {

        return 0;
    }

    public final Parcelable superState;

    public SavedStateBase() {

        this.superState = null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeParcelable(this.superState, flags);
    }

    public SavedStateBase(Parcelable parcelable) {

        // A null argument throws; a caller with no parent state passes EMPTY_STATE instead.
        if (parcelable == null) throw new IllegalArgumentException("superState must not be null");

        if (parcelable == EMPTY_STATE) parcelable = null;

        this.superState = parcelable;
    }

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {

        Parcelable s = parcel.readParcelable(classLoader);
        if (s == null) s = EMPTY_STATE;

        this.superState = s;
    }

    static {
        EmptySavedState empty = new EmptySavedState();

        SavedStateCreator creator = new SavedStateCreator(1);

        CREATOR = creator;
        EMPTY_STATE = empty;
    }
}
