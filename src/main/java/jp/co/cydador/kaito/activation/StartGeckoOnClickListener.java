/*
 * Closes the clicked dialog and then starts Gecko directly through ActivationActivity, whichever
 * button was pressed.
 */
package jp.co.cydador.kaito.activation;

import android.content.DialogInterface;

/**
 * ダイアログのボタン押下時の処理
 */
public final class StartGeckoOnClickListener implements DialogInterface.OnClickListener {
    public final ActivationActivity activationActivity;

    public StartGeckoOnClickListener(ActivationActivity activationActivity) {
        this.activationActivity = activationActivity;
    }

    /* (non Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the dialog is closed before startGecko runs.
        dialog.dismiss();
        // Geckoを直接起動する
        this.activationActivity.startGecko();
    }

}
