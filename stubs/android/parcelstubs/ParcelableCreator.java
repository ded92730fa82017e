// Stand-in for a library Parcelable.Creator (one class serving several kinds) that search/SearchSavedState.java builds;
// not the library's code.
package parcelstubs;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    public ParcelableCreator(int kind) {}

    @Override public Object createFromParcel(Parcel source) { throw new UnsupportedOperationException("stand-in"); }
    @Override public Object[] newArray(int size) { throw new UnsupportedOperationException("stand-in"); }
}
