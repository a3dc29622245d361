// Stand-in for the browser framework's tab counter button: a plain view, so that layouts and view
// bindings can name it.
package mozilla.components.ui.tabcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TabCounter extends View {
    public TabCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
