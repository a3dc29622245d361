// Stand-in for the browser's history entry: only its type is used, as a navigation argument put in
// a Bundle as Parcelable; it carries no fields here.
package org.mozilla.fenix.library.history;

import android.os.Parcel;
import android.os.Parcelable;

public class History implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
