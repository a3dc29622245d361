// Stand-in for the browser engine's EngineView, the view that shows a web page: a plain view, so
// that layouts and view bindings can name it.
package mozilla.components.concept.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EngineView extends FrameLayout {
    public EngineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
