/*
 * Listener that KAITOClipboardBlocker registers. On each primary clip change it reads the new text
 * and routes it through the Gecko Clipboard helpers, depending on KAITOSystem.status.
 */
package jp.co.cydador.kaito;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import org.mozilla.gecko.Clipboard;

/*
 * クリップボードの内容が変わると呼び出されるリスナー
 */
public final class KAITOClipboardBlocker$ClipboardObserver$1 implements ClipboardManager.OnPrimaryClipChangedListener {
    public final Context context;

    public KAITOClipboardBlocker$ClipboardObserver$1(Activity activity) {
        this.context = activity;
    }

    @Override
    public final void onPrimaryClipChanged() {
        String clipboardString = Clipboard.getTextFromAndroidClipboard(this.context, "text/unicode");
        // When status is not 1, the text is only copied into the Kaito clipboard, and only if
        // scopeKaito is set.
        if (KAITOSystem.status != 1) {
            if (Clipboard.scopeKaito)
                Clipboard.setKaitoClipboard(clipboardString);
            return;
        }
        // Null, empty or single-space text is ignored. Text equal to KAITOSystem.BBID is only
        // copied into the Kaito clipboard; anything else is passed to Clipboard.setText.
        if (clipboardString != null && clipboardString.length() != 0 && !clipboardString.equals(" ")) {
            if (clipboardString.equals(KAITOSystem.BBID)) {
                if (Clipboard.scopeKaito)
                    Clipboard.setKaitoClipboard(clipboardString);
            } else {
                Clipboard.setText(this.context, clipboardString);
            }
        }
    }
}
