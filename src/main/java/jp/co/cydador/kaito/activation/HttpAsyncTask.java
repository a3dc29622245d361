/*
 * Downloads definition files in the background and reports the outcome to a HandlerInterface.
 * doInBackground runs downloadSequence. It first fetches kaito.conf through MultiProxyHttpRequest
 * and compares its per-file hash entries with the kaito.conf under profilePath. It then downloads
 * each changed .bin file and sends the names of the unchanged ones to the server in one request.
 * Progress calls toggle two spinner dialogs: an empty publishProgress closes whichever is open,
 * and a named one opens the download dialog. A null result means success; otherwise it is the
 * error text passed to onFinish together with downloadResult.
 */
package jp.co.cydador.kaito.activation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import ch.boye.httpclientandroidlib.auth.UsernamePasswordCredentials;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cydador.common.Activation;
import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.DefManager;
import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.activation.MultiProxyHttpRequest.MultiProxyHttpRequestErrorStringFactory;

public final class HttpAsyncTask extends AsyncTask<Void, String, String> {
    private static final String TAG = "HttpAsyncTask";

    /**
     * Called from onPostExecute with the error text (null on success) and downloadResult, which is
     * 1 when at least one file was flagged for download and 0 otherwise.
     */
    public interface HandlerInterface {
        // ダウンロード結果通知処理
        void onFinish(String resultMsg, int downloadResult);
    }

    // 結果
    public int downloadResult = 0;
    /**
     * Directory holding the previously applied kaito.conf. When it is null, or that file is absent
     * or unreadable, every target with a hash entry in the downloaded kaito.conf counts as
     * changed.
     */
    public String profilePath;

    public final String baseUrl;
    public final String basic_user;
    public final String basic_pass;
    public final String userAgent;
    public final ArrayList<KAITOProxy> proxyList;
    public final Activity activity;
    public final HandlerInterface handler;
    /**
     * When true, a policy.bin that was flagged for download but is absent afterwards ends the
     * sequence with an error.
     */
    public final boolean firstStartFlg;

    // 処理中プログレス表示
    public ProgressDialog progressDialogCheck = null;
    public ProgressDialog progressDialogDownload = null;

    public HttpAsyncTask(Activity activity, String baseUrl, String basic_user, String basic_pass, ArrayList<KAITOProxy> proxyList,
                         String userAgent, boolean firstStartFlg, HandlerInterface handler) {
        KAITOLogger.d(TAG, "HttpAsyncTask start");
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.basic_user = basic_user;
        this.basic_pass = basic_pass;
        this.proxyList = proxyList;
        this.userAgent = userAgent;
        this.firstStartFlg = firstStartFlg;
        this.handler = handler;
    }

    @Override
    public final String doInBackground(Void... params) {
        KAITOLogger.d(TAG, "doInBackground start");

        String baseUrl = this.baseUrl;
        String basic_user = this.basic_user;
        String basic_pass = this.basic_pass;
        ArrayList<KAITOProxy> proxyList = this.proxyList;
        String userAgent = this.userAgent;

        // 定義ファイルのダウンロードを実行
        String result = downloadSequence(baseUrl, basic_user, basic_pass, proxyList, userAgent, activity);

        return result;
    }

    @Override
    public final void onPreExecute() {
        Context context = activity;

        super.onPreExecute();
        KAITOLogger.d(TAG, "onPreExecute start");

        // 処理中プログレス表示
        try {
            // Shown before the background work starts; the first empty publishProgress, sent after
            // kaito.conf is read, dismisses it. Display failures are only logged, so the download
            // still runs.
            progressDialogCheck = new ProgressDialog(context);
            progressDialogCheck.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialogCheck.setMessage(context.getString(R.string.kaito_policy_check));
            progressDialogCheck.setCancelable(false);
            progressDialogCheck.show();
        } catch (Exception e) {
            KAITOLogger. d(TAG, "onPreExecute", e);
        }
    }

    @Override
    public final void onProgressUpdate(String[] values) {
        Context context = activity;

        super.onProgressUpdate(values);
        KAITOLogger.d(TAG, "onProgressUpdate start");

        try {
            // The branches act as a toggle. A check dialog still showing is closed; otherwise an
            // open download dialog is closed; otherwise a new download dialog naming values[0] is
            // opened. Once the check dialog is gone, publishProgress("policy.bin") opens the
            // dialog and the following publishProgress() closes it. A dismissed dialog is not
            // nulled, but isShowing() then returns false, so the branch skips it.
            if (progressDialogCheck != null && progressDialogCheck.isShowing()) {
                progressDialogCheck.dismiss();
            } else if (progressDialogDownload != null && progressDialogDownload.isShowing()) {
                progressDialogDownload.dismiss();
            } else {
                progressDialogDownload = new ProgressDialog(context);
                progressDialogDownload.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialogDownload.setMessage(context.getString(R.string.kaito_policy_download) + ":" + values[0]);
                progressDialogDownload.setCancelable(false);
                progressDialogDownload.show();
            }
        } catch (Exception e) {
            KAITOLogger. d(TAG, "onProgressUpdate", e);
        }
    }

    @Override
    public final void onCancelled() {
        KAITOLogger.d(TAG, "onCancelled");
        // Each cleanup step has its own try, so a failure on one dialog does not stop the others,
        // and errors are discarded.
        try {
            if (progressDialogCheck != null && progressDialogCheck.isShowing()) {
                progressDialogCheck.dismiss();
                progressDialogCheck = null;
            }
        } catch (Throwable e) {
        }
        try {
            if (progressDialogDownload != null && progressDialogDownload.isShowing()) {
                progressDialogDownload.dismiss();
                progressDialogDownload = null;
            }
        } catch (Throwable e) {
        }
        try {
            // The proxy authentication dialog is reached through a static field, so it is
            // cancelled and the field cleared here as well.
            if (ProxyAuthenticationDialog.activeDialog != null) {
                ProxyAuthenticationDialog.activeDialog.cancel();
                ProxyAuthenticationDialog.activeDialog = null;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        HandlerInterface handler = this.handler;
        KAITOLogger.d(TAG, "onPostExecute start");
        // The handler receives the result before the dialogs are dismissed; an exception thrown
        // from onFinish would skip the dismissal below.
        handler.onFinish(result, downloadResult);
        try {
            if (progressDialogCheck != null && progressDialogCheck.isShowing()) {
                progressDialogCheck.dismiss();
            }
            if (progressDialogDownload != null && progressDialogDownload.isShowing()) {
                progressDialogDownload.dismiss();
            }
        } catch (Exception e) {
            KAITOLogger. d(TAG, "onProgressExecute", e);
        }
    }

    /**
     * ダウンロード処理全体
     *
     * @return エラーメッセージ（正常終了時はnull）
     */
    private String downloadSequence(String baseUrl, String basic_user, String basic_pass, List<KAITOProxy> proxyList, String userAgent, Activity context) {

        // result holds the error text of the latest step. Each step returns as soon as it is
        // non-null, so no later request runs after a failure.
        String result = null;
        boolean filecheckFlg = false;

        KAITOLogger.d(TAG, "downloadSequence start");

        // 既存のkaito.confを一旦削除
        File outfile = new File(KAITOLoader.getExternalApplicationDownloadDir(), "kaito.conf");
        // Deleting first makes outfile.exists() below reflect only the new download, not a stale
        // copy.
        if (outfile.exists()) outfile.delete();

        // kaito.confを取得
        try {
            // File names are appended directly to baseUrl, so baseUrl must end with "/" for
            // "kaito.conf.a" to form its own path segment.
            String requestString = baseUrl + "kaito.conf" + ".a";
            UsernamePasswordCredentials basicCredentials = new UsernamePasswordCredentials(basic_user, basic_pass);
            HttpGet request = new HttpGet(requestString);
            MultiProxyHttpRequest.DownloadCallback requestCallback = new FileSaveDownloadCallback(context, null, outfile.getPath());
            MultiProxyHttpRequestErrorStringFactory requestErrorStringFactory = new DownloadMultiProxyHttpRequestErrorStringFactory(context);
            MultiProxyHttpRequest downloadRequest = new MultiProxyHttpRequest(request, basicCredentials, proxyList, userAgent, requestCallback, requestErrorStringFactory);
            try {
                downloadRequest.execute();
                List<KAITOProxy> list = new ArrayList<KAITOProxy>();
                // On success only the proxy that answered is kept, so every later request in this
                // sequence is given just that proxy. The proxyList field itself is not changed.
                list.add(downloadRequest.usedProxy);
                proxyList = list;
                result = null;
            } catch (MultiProxyHttpRequest.MultiProxyHttpRequestException e) {
                result = e.getMessage();
                KAITOLogger.e(TAG, "fileDownloadFromServer error:" + result);
            }
            // If the request succeeded but no file was written, filecheckFlg stays false and the
            // method ends with null: success with nothing compared or downloaded.
            if (result != null) return result;
            filecheckFlg = outfile.exists();

        } catch (Exception e) {
            KAITOLogger.e(TAG, "fileDownloadFromServer error:" + e.getClass().toString());
            // UnknownHostException maps to the server-connection message. Any other exception maps
            // to the generic download-failure message followed by the exception class name. The
            // two later catch blocks use the same mapping.
            if (e instanceof UnknownHostException) {
                result = context.getString(R.string.kaito_server_con_err);
            } else {
                result = context.getString(R.string.kaito_file_download_failed) + "\n" + e.getClass().toString();
            }
            return result;
        }

        // kaito.confが取得できていれば処理
        if (filecheckFlg) {
            // 比較対象となる、既に取得済みのファイルのハッシュ値
            HashMap<String, String> oldhashkeymap = new HashMap<String, String>();
            HashMap<String, String> hashkeymap = null;
            // A read failure falls back to an empty map, which flags no file for download and
            // reports all four names as unchanged.
            try {
                // kaito.confから各ファイルのハッシュ値を取得
                hashkeymap = readHashkey(outfile);
            } catch (Exception e) {
                KAITOLogger.e(TAG, "Read hashkey failed:" + e.getClass().toString());
                hashkeymap = new HashMap<String, String>();
            }

            // 定義更新間隔をチェック
            DefManager defman = new DefManager();
            // Defaults to "0" when there is no interval line, or when readHashkey stored null for
            // it because the line did not split into exactly two parts.
            String intervaltmp = "0";
            if (hashkeymap.get("interval") != null) intervaltmp = hashkeymap.get("interval");
            defman.checkUpdateDefInterval(activity.getFilesDir().getAbsolutePath(), intervaltmp);

            // アクティベーション画面に通知
            publishProgress();

            // 新旧2つのkaito.confをチェック
            // 新kaito.confでhash値が変更されている場合はダウンロード対象とする
            // 初回起動時にpolicy.binが存在しない場合はエラーとして終了する

            HashMap<String, String> profilehashkeymap = new HashMap<>();
            // Each target maps to <name>.bin in the download directory and to <name>.bin.a on the
            // server.
            String[] checkTarget = {"policy", "whitelist", "blacklist", "linkcollect"};

            StringBuffer Bdownfilelist = new StringBuffer();

            File pKaitoConf = null;
            if (profilePath != null) {
                pKaitoConf = new File(profilePath + "/" + "kaito.conf");
            }
            if (pKaitoConf != null && pKaitoConf.exists()) {
                try {
                    profilehashkeymap = readHashkey(pKaitoConf);
                } catch (Exception e) {
                    profilehashkeymap = new HashMap<>();
                }
            }

            HashMap<String, Boolean> downchecklist = new HashMap<>();
            for (int i = 0; i < checkTarget.length; i++) {
                String k = checkTarget[i];

                String oldhashkey = hashkeymap.get(k);
                String newHashKey = null;
                try {
                    newHashKey = profilehashkeymap.get(k);
                } catch (Exception e) {
                    KAITOLogger.e(TAG, "Read hashkey failed:" + e.getClass().toString());
                    newHashKey = null;
                }

                boolean downflg = false;
                // A target is flagged when the downloaded kaito.conf has a hash for it that
                // differs from the profile's, including when the profile has none. For example,
                // new policy=abc against profile policy=abd flags policy, and so does a profile
                // without a policy line. A target that is absent or valueless in the downloaded
                // file is never flagged. downloadResult becomes 1 as soon as any target is
                // flagged, before any download is attempted.
                if (oldhashkey != null && !oldhashkey.equals(newHashKey)) {
                    downflg = true;
                    downloadResult = 1;
                }
                downchecklist.put(k, downflg);
            }

            boolean deletekaitoconf = true;
            for (int i = 0; i < checkTarget.length; i++) {
                // ダウンロード先ファイル
                File outDir = KAITOLoader.getExternalApplicationDownloadDir();
                File binfile = new File(outDir, checkTarget[i] + ".bin");
                if (downchecklist.get(checkTarget[i])) {
                    try {
                        // アクティベーション画面に通知
                        publishProgress(checkTarget[i].toString() + ".bin");
                        // ダウンロード処理
                        UsernamePasswordCredentials basicCredentials = new UsernamePasswordCredentials(basic_user, basic_pass);
                        // The dialog opened just before this request is closed once execute
                        // returns, whether or not it failed, and before the result is checked.
                        String requestString = baseUrl + checkTarget[i] + ".bin.a";
                        HttpGet request = new HttpGet(requestString);
                        MultiProxyHttpRequest.DownloadCallback requestCallback = new FileSaveDownloadCallback(context, baseUrl, binfile.getPath());
                        MultiProxyHttpRequestErrorStringFactory requestErrorStringFactory = new DownloadMultiProxyHttpRequestErrorStringFactory(context);
                        MultiProxyHttpRequest downloadRequest = new MultiProxyHttpRequest(request, basicCredentials, proxyList, userAgent,  requestCallback, requestErrorStringFactory);
                        try {
                            downloadRequest.execute();
                            result = null;
                        } catch (MultiProxyHttpRequest.MultiProxyHttpRequestException e) {
                            result = e.getMessage();
                        }
                        // アクティベーション画面に通知
                        publishProgress();
                        if (result != null) return result;
                    } catch (Exception e) {
                        KAITOLogger.e(TAG, "fileDownloadFromServer error:" + e.getClass().toString());
                        if (e instanceof UnknownHostException) {
                            result = context.getString(R.string.kaito_server_con_err);
                        } else {
                            result = context.getString(R.string.kaito_file_download_failed) + "\n" + e.getClass().toString();
                        }
                        return result;
                    }
                    // 初回起動時にpolicy.bin存在しないときエラーにする
                    if (firstStartFlg && "policy".equals(checkTarget[i])) {
                        if (!binfile.exists()) {
                            result = context.getString(R.string.kaito_file_download_failed) + "\npolicy.bin not exists in KAITO first startup";
                            return result;
                        }
                    }
                    // Any downloaded file keeps the new kaito.conf on disk; it is deleted at the
                    // end only when nothing was downloaded.
                    deletekaitoconf = false;
                } else {
                    // ダウンロード不要なファイル名をリストに追記
                    if (Bdownfilelist.length() == 0) {
                        // xx.binの形で追記
                        Bdownfilelist.append(checkTarget[i] + ".bin");
                    } else {
                        // Builds a comma-separated list: for example,
                        // "whitelist.bin,linkcollect.bin" when only policy and blacklist changed.
                        Bdownfilelist.append("," + checkTarget[i] + ".bin");
                    }
                }
            }

            // Bdownfilelistにファイル名の情報が追記されていたら、Bdownfilelist単位でサーバーに送る
            if (Bdownfilelist.length() != 0) {
                try {
                    // ダウンロード処理
                    UsernamePasswordCredentials basicCredentials = new UsernamePasswordCredentials(basic_user, basic_pass);
                    // 結果アップロード処理
                    StringBuffer uploadUrl = new StringBuffer(baseUrl);
                    // The query carries the license key, the unchanged file names, the fixed value
                    // 2 and the platform name, all appended as-is without URL encoding.
                    uploadUrl.append("download.php?");
                    uploadUrl.append("param1=" + new Activation().getLicenseKey() + "&");
                    uploadUrl.append("param2=" + Bdownfilelist + "&");
                    uploadUrl.append("param3=" + "2" + "&");
                    uploadUrl.append("param4=Android");
                    // ライセンスキーはログに出力しない
                    KAITOLogger.d(TAG, "request files = " + Bdownfilelist);
                    HttpGet request = new HttpGet(uploadUrl.toString());
                    MultiProxyHttpRequest.DownloadCallback requestCallback = new FileSaveDownloadCallback(context, null, null);
                    MultiProxyHttpRequestErrorStringFactory requestErrorStringFactory = new DownloadMultiProxyHttpRequestErrorStringFactory(context);
                    MultiProxyHttpRequest downloadRequest = new MultiProxyHttpRequest(request, basicCredentials, proxyList, userAgent, requestCallback, requestErrorStringFactory);
                    try {
                        downloadRequest.execute();
                        result = null;
                    } catch (MultiProxyHttpRequest.MultiProxyHttpRequestException e) {
                        result = e.getMessage();
                    }
                    if (result != null) return result;

                } catch (Exception e) {
                    KAITOLogger.e(TAG, "fileDownloadFromServer error:" + e.getClass().toString());
                    if (e instanceof UnknownHostException) {
                        result = context.getString(R.string.kaito_server_con_err);
                    } else {
                        result = context.getString(R.string.kaito_file_download_failed) + "\n" + e.getClass().toString();
                    }
                    return result;
                }
            }
            if (deletekaitoconf) {
                // DLしたkaito.confを削除する
                if (outfile.exists()) outfile.delete();
            }
        }
        return null;
    }

    /**
     * ハッシュ値キーファイル.
     *
     * @param file ハッシュ値キーファイル
     * @return ハッシュ値マップ
     * @throws Exception例外
     */
    public static HashMap<String, String> readHashkey(File file) throws Exception {
        KAITOLogger.d(TAG, "readHashkey() start");

        HashMap<String, String> hashkeymap = new HashMap<String, String>();
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Each line is split on every "=". "policy=abc" stores policy→abc. "a=b=c",
                // "policy=" and a line without "=" store their first part with a null value, and
                // an empty line stores ""→null. A later line overwrites an earlier one with the
                // same key.
                String[] hashkeyvalue = line.split("=");
                if (hashkeyvalue.length == 2) {
                    hashkeymap.put(hashkeyvalue[0], hashkeyvalue[1]);
                } else {
                    hashkeymap.put(hashkeyvalue[0], null);
                }
            }
        } finally {
            // Readers are closed in reverse order of opening. Any exception from opening, reading
            // or closing propagates; both callers in this class then use an empty map.
            if (bufferedReader != null) bufferedReader.close();
            if (inputStreamReader != null) inputStreamReader.close();
            if (fileInputStream != null) fileInputStream.close();
        }

        return hashkeymap;
    }

}
