// Stand-in for the browser's switch with a description (cookie banner panel): a plain view, so that
// layouts and view bindings can name it.
package org.mozilla.fenix.trackingprotection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SwitchWithDescription extends View {
    public SwitchWithDescription(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
