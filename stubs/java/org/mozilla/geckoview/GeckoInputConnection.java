// Stand-in for this app's engine's GeckoInputConnection: the engine's text input; each change of the
// text is told to textChangedListener.
package org.mozilla.geckoview;

public class GeckoInputConnection {
    public interface TextChangedListener {
        void changed();
    }

    public static TextChangedListener textChangedListener;

    public void onTextChanged() {
        final TextChangedListener listener = textChangedListener;
        if (listener != null) {
            listener.changed();
        }
    }
}
