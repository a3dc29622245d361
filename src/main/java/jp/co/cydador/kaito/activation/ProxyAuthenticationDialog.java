/*
 * Asks the user for proxy credentials in a dialog and blocks the calling thread until an answer
 * arrives. show posts the dialog to the KAITOSystem handler and waits on the instance's monitor;
 * onClick or a cancel notifies it. On OK, the entered user and encrypted password are saved as the
 * only entry of PROXY_CREDENTIALS, keyed "host:port", which MultiProxyHttpRequest reads back when
 * it builds its client.
 */
package jp.co.cydador.kaito.activation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOStorage;
import jp.co.cydador.kaito.KAITOSystem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxyの認証入力用ダイアログ
 */
public final class ProxyAuthenticationDialog implements DialogInterface.OnClickListener, Runnable {

	/**
	 * Static, so it spans instances and lets a new dialog cancel the previous one, whose waiting
	 * caller then returns false.
	 */
	public static AlertDialog activeDialog;
	/**
	 * 認証情報の確認・入力ダイアログを表示します
	 * @param activity 呼び出し元Activity
	 * @param proxy プロキシ情報
	 * @return 入力されたかどうか (入力された=true、キャンセル=false)
	 */
	public static boolean show(Activity activity, KAITOProxy proxy) {
		// Clearing first means a cancelled dialog leaves no stored credentials, and a submitted
		// one replaces every other proxy's entry.
		KAITOStorage.removePref("PROXY_CREDENTIALS");
		ProxyAuthenticationDialog that = new ProxyAuthenticationDialog(activity, proxy);

		if (KAITOSystem.system == null) {
			KAITOSystem.system = new KAITOSystem();
		}
		// show must not run on the handler's thread, because the wait below would block the very
		// thread that has to build and show the dialog.
		KAITOSystem.system.handler.post(that);

		synchronized (that) {
			try {
				// An interrupt ends the wait, and show returns whatever submitted holds at that
				// moment, normally false.
				that.wait();
			} catch (InterruptedException e) { }
		}
		
		if (that.submitted && proxy != null){
			try {
				String host = proxy.host;
				JSONObject j = new JSONObject();
				JSONObject v = new JSONObject();
				v.put("HOST", host);
				v.put("PORT", proxy.getPort());
				v.put("USER", proxy.authUser);
				v.put("PASSWORD", KAITOLoader.encryptAndBase64(proxy.authPassword));
				j.put(String.format("%s:%d", host, proxy.getPort()), v);
				KAITOStorage.setPref("PROXY_CREDENTIALS", j.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return that.submitted;
	}

	/** 呼び出し元Activity **/
	public final Activity activity;
	
	/** 認証情報入力が行われたかどうかを示す値 **/
	public boolean submitted;

	/** 認証対象のプロキシ情報 **/
	public final KAITOProxy proxy;

	/** ユーザID入力フィールド **/
	public EditText authUser;
	
	/** パスワード入力フィールド **/
	public EditText authPassword;

	/**
	 * コンストラクタ
	 * @param activity 呼び出し元Activity
	 * @param proxy 認証対象のプロキシ情報
	 */
	public ProxyAuthenticationDialog(Activity activity, KAITOProxy proxy) {
		this.activity = activity;
		this.proxy = proxy;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		builder.setTitle(R.string.kaito_proxyauth_title);

		authUser = new EditText(activity);
		authUser.setHint(R.string.kaito_proxyauth_user);
		layout.addView(authUser);

		authPassword = new EditText(activity);
		authPassword.setHint(R.string.kaito_proxyauth_pass);
		authPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(authPassword);

		builder.setView(layout);
		// Not cancelable by the user, so only the buttons or a programmatic cancel end the dialog.
		builder.setCancelable(false);
		// a cancel from outside (a newer dialog, a cancelled task) wakes the waiting thread as Cancel does
		builder.setOnCancelListener(dialog -> { synchronized (this) { notify(); } });

		builder.setPositiveButton(android.R.string.ok, this);
		builder.setNegativeButton(android.R.string.cancel, this);

		if (activeDialog != null) {
			activeDialog.cancel();
		}
		activeDialog = builder.create();
		activeDialog.show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (proxy != null) {
				proxy.authUser = authUser.getText().toString();
				proxy.authPassword = authPassword.getText().toString();
			}
			submitted = true;
		}
		// Both buttons notify, so show returns either way. submitted is set first, and releasing
		// the monitor hands it to the waiting thread.
		synchronized (ProxyAuthenticationDialog.this) {
			ProxyAuthenticationDialog.this.notify();
		}
		activeDialog = null;
	}
}
