/*
 * Forwards the message and result code of a finished HttpAsyncTask unchanged to
 * ActivationActivity.onDownloadFinish, for the activity given at construction.
 */
package jp.co.cydador.kaito.activation;

/**
 * ハンドラ
 */
public final class ActivationHandler implements HttpAsyncTask.HandlerInterface {
	public final ActivationActivity activationActivity;
	
	public ActivationHandler(ActivationActivity activationActivity) {
        this.activationActivity = activationActivity;
    }

    @Override
    public void onFinish(String resultMsg, int downloadResult) {
        activationActivity.onDownloadFinish(resultMsg, downloadResult);
    }

}
