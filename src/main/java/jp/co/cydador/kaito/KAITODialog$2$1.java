/*
 * Text watcher that keeps a dialog's OK button enabled only while the field holds at least one
 * character. KAITODialog$2 attaches it when the dialog is shown.
 */
package jp.co.cydador.kaito;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class KAITODialog$2$1 implements TextWatcher
{
  public final Button buttonOK;

  public KAITODialog$2$1(Button buttonOK)
  {
    this.buttonOK = buttonOK;
  }

  public final void afterTextChanged(Editable s)
  {
    this.buttonOK.setEnabled(s.length() > 0);
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
