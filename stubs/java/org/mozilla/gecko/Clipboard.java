// Stand-in for this app's engine's Clipboard: the engine's own (Kaito) clipboard beside Android's.
// setText keeps a text for the engine and blanks Android's clipboard with a single space, so that the
// text does not leave the app and the clipboard listener sees no new text.
package org.mozilla.gecko;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class Clipboard {
    public static boolean scopeKaito;
    public static volatile String kaitoClipboard;

    public static void setKaitoClipboard(final String text) {
        kaitoClipboard = text;
    }

    public static String getTextFromAndroidClipboard(final Context context, final String mimeType) {
        final ClipData clip = manager(context).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        final CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    public static void setText(final Context context, final String text) {
        kaitoClipboard = text;
        manager(context).setPrimaryClip(ClipData.newPlainText("text", " "));
    }

    private static ClipboardManager manager(final Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
