// Stand-in for the browser's edit text with a clear button: a plain view, so that layouts and view
// bindings can name it.
package org.mozilla.fenix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ClearableEditText extends EditText {
    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
