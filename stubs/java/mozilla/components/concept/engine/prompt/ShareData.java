// Stand-in for the browser engine's share data: only its type is used, as a navigation argument put
// in a Bundle as Parcelable; it carries no fields here.
package mozilla.components.concept.engine.prompt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Without a CREATOR, Android cannot read this back from a Parcel, unlike the library's ShareData,
 * which can.
 */
public class ShareData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
