// Stand-in for the browser's text view styled as a link: a plain view, so that layouts and view
// bindings can name it.
package org.mozilla.fenix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LinkTextView extends TextView {
    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
