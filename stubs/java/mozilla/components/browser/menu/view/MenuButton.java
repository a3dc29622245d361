// Stand-in for the browser framework's menu button: a plain view, so that layouts and view bindings
// can name it.
package mozilla.components.browser.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MenuButton extends View {
    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
