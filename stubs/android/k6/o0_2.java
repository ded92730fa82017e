// Stand-in for androidx.customview's AbsSavedState CREATOR (a Parcelable.ClassLoaderCreator) that
// app/ui/savedstate/SavedStateBase.java builds; not the library's code: only the members the decompiled file uses.
package k6;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui.savedstate.SavedStateBase;

public final class o0_2 implements Parcelable.ClassLoaderCreator<SavedStateBase> {
    public o0_2(int kind) {}

    @Override public SavedStateBase createFromParcel(Parcel source, ClassLoader loader) { throw new UnsupportedOperationException("stand-in"); }
    @Override public SavedStateBase createFromParcel(Parcel source) { throw new UnsupportedOperationException("stand-in"); }
    @Override public SavedStateBase[] newArray(int size) { throw new UnsupportedOperationException("stand-in"); }
}
