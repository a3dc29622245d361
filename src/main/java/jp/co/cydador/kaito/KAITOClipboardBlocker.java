/*
 * Installs the clipboard listener. protectClipboard creates the singleton blocker on first use and
 * registers a change listener on the ClipboardManager of KAITOSystem.context. When scopeKaito is
 * set, it also seeds the Kaito clipboard with the current text.
 */
package jp.co.cydador.kaito;

import android.R;
import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Build;

import java.lang.reflect.Field;

import org.mozilla.gecko.Clipboard;

public final class KAITOClipboardBlocker
{
  public static KAITOClipboardBlocker blocker = null;

  public ClipboardObserver clipObserver = null;

  static {
    // android.R.id.shareText の存在を確認する
    if (Build.VERSION.SDK_INT >= 23) {
      // The value that is looked up is discarded and any reflection failure is swallowed, so a
      // missing shareText id has no effect.
      try {
        Field field = R.id.class.getField("shareText");
        if (field != null)
          field.getInt(null);
      } catch (Exception e) {
        ; /* NOP */
      }
    }
  }

  public KAITOClipboardBlocker()
  {
    clipObserver = new ClipboardObserver();
  }

  /**
   * Each call adds another listener; only the blocker instance is created just once.
   * KAITOSystem.context must be set before this is called.
   */
  public static void protectClipboard()
  {
    if (blocker == null) {
      blocker = new KAITOClipboardBlocker();
    }
    Activity activity = KAITOSystem.context;
    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
    clipboardManager.addPrimaryClipChangedListener(new KAITOClipboardBlocker$ClipboardObserver$1(activity));
    if (Clipboard.scopeKaito)
      Clipboard.setKaitoClipboard(Clipboard.getTextFromAndroidClipboard(activity, "text/unicode"));
  }

  public static final class ClipboardObserver
  {
  }
}
