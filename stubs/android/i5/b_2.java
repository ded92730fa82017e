// Stand-in for a library saved state (a Parcelable with two strings) that search/SearchSavedState.java extends; not the
// library's code: only the members the decompiled file uses.
package i5;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public b_2(Parcel parcel) { throw new UnsupportedOperationException("stand-in"); }
    public b_2(String first, String second) { throw new UnsupportedOperationException("stand-in"); }

    @Override public int describeContents() { throw new UnsupportedOperationException("stand-in"); }
    @Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("stand-in"); }
}
