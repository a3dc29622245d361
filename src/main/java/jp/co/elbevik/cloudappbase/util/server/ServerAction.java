/*
 * Builds the form body for an applicationProperties request and turns an XML reply into a numeric
 * result. getParams needs args set first. xmlparse runs an XmlPullParser over the body and feeds
 * each start tag, end tag and text event to the given DataPerser. It then copies the perser's ret
 * into serverRet and maps that string to a code.
 */
package jp.co.elbevik.cloudappbase.util.server;

import android.content.Context;
import android.util.Xml;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * サーバアクセスをラップする面倒くさがり屋のためのクラスです.
 * 
 */
public final class ServerAction {

	public String[] args;
	public DataPerser perser;
	public String serverName, retstring, mainurl;
	public String serverRet;
	public final String servicenum, devicenum, usernum, token;

	public int statusCode;
	public String[] caNames;

	public ServerAction(final Context context, final String mServiceNum, final String deviceId, final String userId, final String myToken) {

		this.servicenum = mServiceNum;
		this.devicenum = deviceId;
		this.usernum = userId;
		this.token = myToken;
	}

	/**
	 * A null device, user or token becomes an empty value, but a null servicenum is appended as
	 * the text "null". args must be non-null, or the loop throws; args {"a","b"} ends the body
	 * with "&key[]=a&key[]=b".
	 */
	public final String getParams() {
		final StringBuilder builder = new StringBuilder();
		builder.append("sc=applicationProperties");
		builder.append("&servicenum=").append(this.servicenum);
		builder.append("&devicenum=").append(this.devicenum == null ? "" : this.devicenum);
		builder.append("&usernum=").append(this.usernum == null ? "" : this.usernum);
		builder.append("&token=").append(this.token == null ? "" : this.token);

		for(final String arg: this.args) {
			builder.append("&key[]=");
			builder.append(arg);
		}

		return builder.toString();
	}

	public final int xmlparse(final String bodystr, final DataPerser perser) {
		try {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(bodystr));

			// currentname holds the last opened tag only until its first text event or its end
			// tag. So only text that directly follows a start tag is passed on, and text after a
			// child closes is dropped.
			int event = parser.getEventType();
			boolean loop = true;
			String currentname = null;
			while(loop) {
				switch(event) {
				case XmlPullParser.END_DOCUMENT:
					loop = false;
					break;
				case XmlPullParser.START_TAG:
					currentname = parser.getName();
					perser.doLoopStartTag(currentname);
					break;
				case XmlPullParser.END_TAG:
					perser.doLoopEndTag(parser.getName());
					currentname = null;
					break;
				case XmlPullParser.TEXT:
					if(currentname != null) perser.setText(currentname, parser.getText());
					currentname = null;
					break;
				}
				// The loop exits at END_DOCUMENT without advancing, since there is nothing more to
				// read.
				if(loop) event = parser.next();
			}

			// If the reply had no ret element, this is whatever the perser already held, which is
			// null for a new perser.
			this.serverRet = perser.ret;

		} catch(final Exception e) {
			// 解析エラー
			return 3;
		}

		// サーバからの戻り値なし
		if(this.serverRet == null || this.serverRet.length() <= 0) {
			// A parse exception and a missing or empty ret both give 3, so a caller cannot tell
			// them apart by code.
			return 3;
		}
		// Each known ret string maps to a fixed code; for example "ok" gives 200 and "dup" gives
		// 4, and any unlisted string such as "error" falls through to 12.
		if("ok".equals(this.serverRet)) {
			return 200;
		} else if("ng".equals(this.serverRet)) {
			return 2;
		} else if("dup".equals(this.serverRet)) {
			return 4;
		} else if("illegal_login".equals(this.serverRet)) {
			return 5;
		} else if("illegal_user".equals(this.serverRet)) {
			return 6;
		} else if("available_over".equals(this.serverRet)) {
			return 7;
		} else if("shortage_userid".equals(this.serverRet)) {
			return 8;
		} else if("longer_userid".equals(this.serverRet)) {
			return 9;
		} else if("shortage_passwd".equals(this.serverRet)) {
			return 10;
		} else if("longer_passwd".equals(this.serverRet)) {
			return 11;
		} else if("available_user_over".equals(this.serverRet)) {
			return 13;
		} else if("illegal_deviceid".equals(this.serverRet)) {
			return 14;
		} else if("id_cannot_used".equals(this.serverRet)) {
			return 15;
		} else {
			return 12;
		}
	}

}
