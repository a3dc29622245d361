// Stand-in for this app's engine's GeckoView: the view that shows a page; every touch on it is first
// shown to touchListener.
package org.mozilla.geckoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class GeckoView extends FrameLayout {
    public static View.OnTouchListener touchListener;

    public GeckoView(final Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final View.OnTouchListener listener = touchListener;
        // A true from touchListener keeps the event from the view.
        return listener != null && listener.onTouch(this, event) || super.dispatchTouchEvent(event);
    }
}
