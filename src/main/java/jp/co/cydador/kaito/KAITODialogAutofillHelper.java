/*
 * Marks an EditText as important for autofill. setImportantForAutofill needs API 26, so callers
 * must check the device level.
 */
package jp.co.cydador.kaito;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

@SuppressLint("NewApi")
public final class KAITODialogAutofillHelper {
    public static void enableAutofill(EditText editText) {
        editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
