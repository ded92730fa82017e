package search;

import android.os.Parcel;
import android.os.Parcelable;

import i5.b_2;

import k5.k_2;

public final class SearchSavedState extends b_2 {

    /**
     * Parcelable classes need a public static CREATOR; this one is set once at class load.
     */
    public static final Parcelable.Creator<SearchSavedState> CREATOR;

    public SearchSavedState(Parcel parcel) {

        super(parcel);
    }

    public SearchSavedState(String first, String second) {

        super(first, second);
    }

    static {

        k_2 creator = new k_2(17);

        CREATOR = creator;
    }
}
