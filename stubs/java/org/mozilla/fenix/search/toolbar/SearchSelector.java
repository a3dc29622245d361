// Stand-in for the browser's search engine selector: a plain view, so that layouts and view
// bindings can name it.
package org.mozilla.fenix.search.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SearchSelector extends View {
    public SearchSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
