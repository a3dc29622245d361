package jp.co.elbevik.cloudappbase.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * CAB からのデータを取得するクラスです.
 */
public final class CABSystemKit {
	/** CABData のコンテキストです */
	public final Context context;
	/** CABData に保存されたサーバURL */
	public String _url;
	/** CABData に保存されたホスト名 */
	public String _hostName;
	/** CABData に保存された CA証明書 */
	public String[] _CANames;

	/**
	 * コンストラクタです.
	 * 
	 * @param a_context
	 *            CABSystemKit のコンテキスト
	 */
	public CABSystemKit(final Context a_context) {
		/** 引数をインスタンス変数に代入 */
		this.context = a_context;
	}

	/**
	 * コンテンツプロバイダから CAB キー列 (6 件) を取得します.
	 */
	public final String[] getCabKey() {
		// Array entries stay null when the query fails or returns no cursor.
		final String[] mKeyArray = new String[6];
		try {
			final String mNum = Integer.toString(10);
			final Uri uri = Uri.parse("content://jp.co.zalsatro.safetydl.cabsystemkit/cabsystemkit/getCabKey/" + mNum);
			final Cursor c = this.context.getContentResolver().query(uri, null, null, null, null);
			if(c != null) {
				try {
					c.moveToFirst();
					// Assumes the cursor has at least six columns; fewer throws, and the error is
					// swallowed, leaving later entries null.
					for(int i = 0; i < mKeyArray.length; i++) mKeyArray[i] = c.getString(i);
				} finally {
					c.close();
				}
			}
		} catch(final Exception e) {}
		return mKeyArray;
	}
}
