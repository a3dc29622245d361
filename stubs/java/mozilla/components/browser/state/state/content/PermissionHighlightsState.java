// Stand-in for the browser state's permission highlights: only its type is used, as a navigation
// argument put in a Bundle as Parcelable; it carries no fields here.
package mozilla.components.browser.state.state.content;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionHighlightsState implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
