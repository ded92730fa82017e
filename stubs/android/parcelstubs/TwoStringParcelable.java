// Stand-in for a library saved state (a Parcelable with two strings) that search/SearchSavedState.java extends; not the
// library's code.
package parcelstubs;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class TwoStringParcelable implements Parcelable {
    public TwoStringParcelable(Parcel parcel) { throw new UnsupportedOperationException("stand-in"); }
    public TwoStringParcelable(String first, String second) { throw new UnsupportedOperationException("stand-in"); }

    @Override public int describeContents() { throw new UnsupportedOperationException("stand-in"); }
    @Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("stand-in"); }
}
