/*
 * Show listener for a PIN-entry dialog. Once the dialog is on screen, it disables the positive
 * button and attaches a watcher to the PIN field, so OK stays off until something is typed. This
 * has to happen at show time, because AlertDialog buttons are available only after the dialog is
 * shown.
 */
package jp.co.cydador.kaito;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public final class KAITODialog$2 implements DialogInterface.OnShowListener
{
  public final EditText editPincode;

  public KAITODialog$2(EditText editPincode)
  {
    this.editPincode = editPincode;
  }

  public final void onShow(DialogInterface dialog)
  {
    AlertDialog alertDialog = (AlertDialog)dialog;
    Button buttonOK = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
    buttonOK.setEnabled(false);
    TextWatcher watcher = new KAITODialog$2$1(buttonOK);
    this.editPincode.addTextChangedListener(watcher);
  }
}
