/*
 * Shows AlertDialogs modally by blocking the calling thread until the dialog is dismissed. A
 * button click stores its id in result and dismisses the dialog. onDismiss then posts a message to
 * the KAITODialog$1 handler, and showModal returns the stored id. The static dialogs set tracks
 * every dialog that is blocking, so dispose can dismiss them all. getPincodeHash derives a PIN
 * hash from the activation license key.
 */
package jp.co.cydador.kaito;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.HashSet;

import jp.co.cydador.kaito.activation.KAITOActivationManager;

/*
 *  モーダルなダイアログを表示するクラス。
 *  result にはボタン押下結果を保持する [ -1:OKボタン押下  -2:キャンセル ]。
 */
public final class KAITODialog implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Entries are added while showModal waits and removed in its finally block.
     */
    public static final HashSet dialogs = new HashSet();
    public KAITODialog$2 onShowListener;
    /**
     * Starts as BUTTON_NEGATIVE, so a dialog closed without any button press reports cancel.
     */
    public final int[] result = new int[] { Dialog.BUTTON_NEGATIVE };
    @SuppressLint("HandlerLeak")
    public final KAITODialog$1 handler = new KAITODialog$1();

    public static void alert(Context owner, String title, String message) {
        KAITODialog d = new KAITODialog();
        d.showModal(new AlertDialog.Builder(owner)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setOnDismissListener(d)
            .setPositiveButton(android.R.string.ok, d));
    }

    /**
     * idCancel is a string resource id for the negative button's label. Returns true only when the
     * OK button was pressed.
     */
    public static boolean confirm(int idCancel, Context owner, String title, String message) {
        KAITOLogger.d("KAITODialog", "confirm() Start");
        KAITODialog d = new KAITODialog();
        int result = d.showModal(new AlertDialog.Builder(owner)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setOnDismissListener(d)
            .setPositiveButton(android.R.string.ok, d)
            .setNegativeButton(idCancel, d));
        KAITOLogger.d("KAITODialog", "confirm() End (result:" + (result == Dialog.BUTTON_POSITIVE) + ")");
        return (result == Dialog.BUTTON_POSITIVE);
    }

    public static void dispose() {
        KAITOLogger.d("KAITODialog", "dispose() Start");
        // Each dismiss triggers onDismiss, which ends the matching showModal loop. Failures are
        // ignored so that the remaining dialogs are still dismissed.
        for (Dialog dialog : (HashSet<Dialog>) dialogs) {
            try {
                dialog.dismiss();
            } catch (Throwable throwable) {
                ; /* NOP */
            }
        }
        dialogs.clear();
        KAITOLogger.d("KAITODialog", "dispose() End");
    }

    public static String getPincodeHash(String pincode) {
        // Hashes license key + PIN + the literal "salt" with SHA-256, using the platform default
        // charset. Returns null on any failure, such as a null activation manager.
        try {
            // 2 = NO_WRAP
            String pincodeHash = Base64.encodeToString(MessageDigest.getInstance("SHA-256")
                .digest((KAITOActivationManager.manager.getLicenseKey() + pincode + "salt").getBytes()), 2);
            KAITOLogger.d("KAITODialog", "getPincodeHash() End");
            return pincodeHash;
        } catch (Exception e) {
            KAITOLogger.d("KAITODialog", "getPincodeHash() Error" + e);
            return null;
        }
    }

    public final void onClick(DialogInterface dialog, int which) {
        KAITOLogger.d("KAITODialog", "onClick(): which=" + which);
        // The id is stored before dismissing, because the dismiss drives onDismiss, which ends the
        // wait.
        this.result[0] = which;
        dialog.dismiss();
    }
    
    public final void onDismiss(DialogInterface arg0) {
        KAITOLogger.d("KAITODialog", "onDismiss()");

        // A message is posted rather than an exception thrown here, so the exception is raised
        // inside the Looper.loop() call that showModal is waiting in.
        this.handler.sendMessage(this.handler.obtainMessage());
    }
    
    // ダイアログが閉じられるまで Looper.loop() で待ち、handler が投げる例外でループを抜ける
    public final int showModal(AlertDialog.Builder builder) throws RuntimeException {
        // Must run on a thread that has a Looper, such as the UI thread. If creating or showing
        // the dialog fails, the default result is returned without waiting.
        Dialog dialog;
        int[] result = this.result;
        try {
            dialog = builder.create();
            if (this.onShowListener != null)
            	dialog.setOnShowListener(this.onShowListener);
            dialog.show();
        } catch (Throwable throwable) {
            return result[0];
        } 
        try {
            dialogs.add(dialog);
        } catch (Throwable throwable) {
            return result[0];
        }
        try {
            Looper.loop();
        } catch (RuntimeException e) {
            ;
        } finally {
            dialogs.remove(dialog);
        } 
        return result[0];
    }
}
