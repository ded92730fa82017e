// Stand-in for androidx.customview's AbsSavedState CREATOR (a Parcelable.ClassLoaderCreator) that
// app/ui/savedstate/SavedStateBase.java builds; not the library's code.
package parcelstubs;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui.savedstate.SavedStateBase;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedStateBase> {
    public SavedStateCreator(int kind) {}

    @Override public SavedStateBase createFromParcel(Parcel source, ClassLoader loader) { throw new UnsupportedOperationException("stand-in"); }
    @Override public SavedStateBase createFromParcel(Parcel source) { throw new UnsupportedOperationException("stand-in"); }
    /**
     * Throws here, whereas the library creator returns an array of the given size.
     */
    @Override public SavedStateBase[] newArray(int size) { throw new UnsupportedOperationException("stand-in"); }
}
