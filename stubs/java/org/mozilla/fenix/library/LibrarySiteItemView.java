// Stand-in for the browser's library row (history and bookmark items): a plain view, so that
// layouts and view bindings can name it.
package org.mozilla.fenix.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LibrarySiteItemView extends View {
    public LibrarySiteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
