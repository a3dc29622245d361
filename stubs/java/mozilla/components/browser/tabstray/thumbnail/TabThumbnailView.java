// Stand-in for the browser framework's tab thumbnail: a plain view, so that layouts and view
// bindings can name it.
package mozilla.components.browser.tabstray.thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TabThumbnailView extends ImageView {
    public TabThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
