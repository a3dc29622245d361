/*
 * Interprets the outcome of an activation request once the base task has finished, and reports it
 * to ActivationActivity and an optional completion callback. A body that does not start with
 * "result=" is treated as an error. On first launch an error shows a dialog. During a later check,
 * an error records in preferences when failures began and reports done with no info. When the
 * transport succeeded, the activity's activation object reads a code from the body. That code
 * decides whether the activation file is saved, a license dialog is shown or an error is reported.
 */
package jp.co.cydador.kaito.activation;

import ch.boye.httpclientandroidlib.auth.UsernamePasswordCredentials;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;

import java.util.ArrayList;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.KAITODialog;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOStorage;
import jp.co.cydador.kaito.KAITOSystem;

/**
 * アクティベーションアクセス非同期タスク
 * アクティベーションチェック用
 */
public final class ActivationCheckTask extends ActivateToServerTask {
    /**
     * 初回起動?
     */
    public final boolean firstTime;

    /**
     * アクティベーション完了時のコールバック
     */
    public final ActivationActivity.ActivateCompleteCallback callback;
    /**
    * アクティベーションチェック時の処理の際に設定
     */
    public final int callCheckActivation;
    /**
     * Activity
     */
    public final ActivationActivity activationActivity;

    /**
     * The second activity goes to the base task for its spinner and error strings; the first is
     * kept as activationActivity for all result handling here.
     */
    public ActivationCheckTask(ActivationActivity activationActivity,
                                      ActivationActivity activity, HttpGet request,
                                      UsernamePasswordCredentials credentials,
                                      ArrayList proxyList, boolean firstTime, ActivationActivity.ActivateCompleteCallback callback,
                                      int call_check_activation)
    {
        super(activity, request, credentials, proxyList);
        this.activationActivity = activationActivity;
        this.firstTime = firstTime;
        this.callback = callback;
        this.callCheckActivation = call_check_activation;
    }

    @Override
    public final void onPostExecute(String msg) {
        // Dismisses the spinner before any dialog below is shown.
        super.onPostExecute(msg);

        KAITOSystem.elapseEnd("elapse.activate");

        // A body of the wrong form sets msg even when the transport succeeded, so it follows the
        // error path below.
        if( this.activationResult != null ){
            if( !this.activationResult.startsWith("result=") ){
                msg = this.activationActivity.getString(R.string.activation_invalid_server_response);
                KAITOLogger.Companion.d("ActivationActivity", "activateSequence() Error. (errorMessage:" + msg + ")");
            }
        }

        if (msg != null) {
            // 通信エラー
            if (firstTime) {
                // 初回起動時のアクティベーション通信エラー
                this.activationActivity.showErrorDialog(msg);
                // アクセスファイル作成
                if(this.activationActivity.vendorId != null){
                    // Only attempted when a vendor ID is set; a failure is logged and does not
                    // stop the error handling.
                    try{
                        this.activationActivity.createIntentAccessFile();
                    }catch(Exception e){
                        KAITOLogger.e("ActivationActivity", "createIntentAccessFile failed:" + e.getClass().toString());
                    }
                }
            } else {
                // アクティベーションチェック時のアクティベーション通信エラー
                String fdateStr = KAITOStorage.getPref("activateFailedDate");
                KAITOLogger.Companion.d("ActivationActivity", "Activation failed. (activateFailedDate:"+fdateStr+")");
                // An empty stored value means no earlier failure, so the current time is saved.
                // Otherwise the saved time plus 259200000 ms (three days) gives the expiry: a
                // failure saved at 1000000000000 expires at 1000259200000.
                if(fdateStr.length()>0){
                    long fdate = Long.parseLong(fdateStr);
                    long vd = 259200000;    // 有効期間 3 Day 259200000 msec
                    fdate = fdate + vd;
                    KAITOLogger.Companion.d("ActivationActivity", "Check Activation failed expired. (current:"+System.currentTimeMillis()+", expired:"+fdate+")");
                    // Past the expiry only a log line is written; execution continues the same way
                    // either way.
                    if( System.currentTimeMillis() > fdate ){
                        KAITOLogger.Companion.d("ActivationActivity", "[KAITO_S_B-1176]: KAITO will go on although activation failed and expired.");
                    }
                }else{
                    KAITOStorage.setPref("activateFailedDate",String.valueOf(System.currentTimeMillis()));
                }
                // The message is kept on the activity, and onDone gets null info, so the caller
                // sees no activation result.
                this.activationActivity.activateServerErrorMessage = msg;
                ActivationActivity.ActivateCompleteCallback callbackRef = this.callback;
                if (callbackRef != null) {
                    callbackRef.onDone(this.callCheckActivation, null);
                }
            }
        } else {
            // 通信エラーではない場合
            KAITOStorage.removePref("activateFailedDate");
            // A successful transport has just cleared the stored failure time, so the three-day
            // window restarts at the next failure; the status code is then read from the body by
            // the activity's activation object.
            final int ret = this.activationActivity.activation.checkServerActivation(this.activationResult);
            // サーバからのレスポンスを確認
            String retInfo = null;
            if (ret == 0) {
                // 処理結果が０の場合は、アクティベーション成功
                KAITOLogger.Companion.d("ActivationActivity", "activationResult = " + this.activationResult);
                retInfo = this.activationActivity.activation.getActivateRetInfo(this.activationResult);
                KAITOLogger.Companion.d("ActivationActivity", "activateSequenceRetInfo = " + retInfo);

                // Skipped when forceDefinitinoReload is set, so such a run writes no activation
                // file.
                if(!this.activationActivity.forceDefinitinoReload){
                    // アクティベーションファイル作成
                    this.activationActivity.activation.createActivationFile(this.activationResult);
                }
            } else {
                // After the -108 dialog, execution still reaches onDone below with null info.
                if (ret == -108) {
                    this.activationActivity.showErrorDialog(R.string.activation_license_limit_over);
                } else if (ret == -107 ){
                    final ActivationActivity.ActivateCompleteCallback callbackRef = this.callback;
                    String activation_err = this.activationActivity.getString(R.string.activation_license_time_over);
                    KAITODialog.alert(this.activationActivity, null, activation_err);
                    if (callbackRef != null) {
                        callbackRef.onError();
                    }
                    // -107 ends here, and onError is called instead of onDone.
                    return;
                } else {
                    // サーバのエラーレスポンス
                    this.activationActivity.showErrorDialog(R.string.activation_sys_err, this.activationActivity.activation.getErrorString());
                }
            }

            // Reached on success and on every code except -107; retInfo is assigned only when ret
            // was 0.
            final ActivationActivity.ActivateCompleteCallback callbackRef = this.callback;
            if (callbackRef != null) {
                callbackRef.onDone(this.callCheckActivation, retInfo);
            }
        }
    }
}
