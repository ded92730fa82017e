// Stand-in for a library Parcelable.Creator (one class serving several kinds) that search/SearchSavedState.java builds;
// not the library's code: only the members the decompiled file uses.
package k5;

import android.os.Parcel;
import android.os.Parcelable;

public final class k_2 implements Parcelable.Creator {
    public k_2(int kind) {}

    @Override public Object createFromParcel(Parcel source) { throw new UnsupportedOperationException("stand-in"); }
    @Override public Object[] newArray(int size) { throw new UnsupportedOperationException("stand-in"); }
}
