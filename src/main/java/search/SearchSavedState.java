/*
 * Parcelable saved state for search that holds two strings and leaves reading and writing to
 * TwoStringParcelable. CREATOR, built by ParcelableCreator, is what Android uses to rebuild it
 * from a Parcel.
 */
package search;

import android.os.Parcel;
import android.os.Parcelable;

import parcelstubs.TwoStringParcelable;

import parcelstubs.ParcelableCreator;

public final class SearchSavedState extends TwoStringParcelable {

    public static final Parcelable.Creator<SearchSavedState> CREATOR;

    public SearchSavedState(Parcel parcel) {

        super(parcel);
    }

    public SearchSavedState(String first, String second) {

        super(first, second);
    }

    static {

        ParcelableCreator creator = new ParcelableCreator(17);

        CREATOR = creator;
    }
}
