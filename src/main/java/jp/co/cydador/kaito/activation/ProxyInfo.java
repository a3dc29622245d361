/*
 * Builds the ordered list of proxies for a download or an activation request from one of three
 * sources: a JSON record saved in storage, the loaded policy, or the fields of a ProxyInfo
 * instance. getProxyForActivate turns those fields into proxies and saves them as the record under
 * KAITO_USER_PROXY_INFO. getProxyForDownload reads that record back when the CAB preference is ON
 * or the policy does not allow proxy editing. Type 1 yields one fixed host and port, and type 2
 * defers to a KAITOPac lookup for the target URL. Every returning path except the CAB one appends
 * the JVM's system proxy last.
 */
package jp.co.cydador.kaito.activation;

import android.app.Activity;

import java.util.ArrayList;

import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.KAITOStorage;
import jp.co.cydador.kaito.policy.Policy;
import jp.co.cydador.kaito.policy.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProxyInfo {

    /**
     * Type code read by getProxyForActivate: 1 for a manual host and port, 2 for a PAC URL; the
     * default 5 matches no case there, so only the system proxy can be returned.
     */
    public int settingMenuProxyType = 5;
    public String settingMenuProxyHost = null;
    /**
     * -1 means no port was entered; getProxyForActivate then uses port 65535 for the proxy but
     * still saves -1 in the record.
     */
    public int settingMenuProxyPort = -1;
    /**
     * Read only when settingMenuProxyType is 2.
     */
    public String settingMenuPac = null;

    /**
     * システムプロキシを追加する.
     */
    public static void addSystemProxy(ArrayList<KAITOProxy> proxylist) {
        // Both JVM properties must be present, or nothing is added.
        String hostname = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");

        if (hostname == null || port == null) {
            return;
        }

        // A port that is not a decimal int, such as "80a", is dropped silently.
        try {
            KAITOProxy kaitoProxy = new KAITOProxy(hostname, Integer.parseInt(port));
            // システムプロキシかどうかを示すフラグを立てる
            kaitoProxy.isSystemProxy = true;
            // Appended at the end, so relay proxies come before the system one.
            proxylist.add(kaitoProxy);
        } catch (NumberFormatException e) {
            // ignored
        }
    }

    /**
     * Chooses the source in a fixed order: the CAB preference first, then the saved record when
     * there is no policy or getProxyEditable() returns 0, and only otherwise the policy's own
     * proxy. Throws ProxyInfoException when a PAC lookup returns a non-zero code.
     */
    public static ArrayList<KAITOProxy> getProxyForDownload(Activity activity, String url) throws ProxyInfoException {
        // ログを出力
        KAITOLogger.Companion.d("ProxyInfo", "selectProxyForDownload start");

        // 初期化
        ArrayList<KAITOProxy> proxylist = new ArrayList<>();

        // 変数初期化
        Policy policy = KAITOLoader.instance.policy;
        Proxy policyProxy = null;
        if (policy != null) {
            policyProxy = policy.getProxy();
        }

        // CAB用の処理
        if (KAITOStorage.getPref("KAITO_CAB_PROXY").equals("ON")) {
            String jsonstr = KAITOStorage.getPref("KAITO_USER_PROXY_INFO");
            try {
                JSONObject proxyInfo = new JSONObject(jsonstr);
                // Each key is read on its own, so a missing key falls back to a default (type 0,
                // host null, port -1) instead of discarding the whole record.
                int type;
                try {
                    type = proxyInfo.getInt("type");
                } catch (JSONException e1) {
                    type = 0;
                }
                String host;
                try {
                    host = proxyInfo.getString("host");
                } catch (JSONException e1) {
                    host = null;
                }
                int port;
                try {
                    port = proxyInfo.getInt("port");
                } catch (JSONException e1) {
                    port = -1;
                }
                String url2;
                try {
                    url2 = proxyInfo.getString("auto");
                } catch (JSONException e1) {
                    url2 = null;
                }
                KAITOLogger.Companion.d("ProxyInfo", "type = " + type);
                KAITOLogger.Companion.d("ProxyInfo", "host = " + host);
                KAITOLogger.Companion.d("ProxyInfo", "port = " + port);
                KAITOLogger.Companion.d("ProxyInfo", "url  = " + url2);

                // 親プロキシを追加
                if (type == 1 && host != null && port != -1) {
                    proxylist.add(new KAITOProxy(host, port));
                }
            } catch (JSONException e) {
                // ignored
            }
            return proxylist;
        }

        if (policy == null || policy.getProxyEditable() == 0) {
            // プロキシ設定が許可されていない場合
            // 中継プロキシ情報をprefから取得
            String jsonstr = KAITOStorage.getPref("KAITO_USER_PROXY_INFO");
            int type;
            String host = null;
            int port = -1;
            String pacUrl = null;

            try {
                JSONObject proxyInfo = new JSONObject(jsonstr);
                try {
                    type = proxyInfo.getInt("type");
                } catch (JSONException e1) {
                    type = 0;
                }
                try {
                    host = proxyInfo.getString("host");
                } catch (JSONException e1) {
                    host = null;
                }
                try {
                    port = proxyInfo.getInt("port");
                } catch (JSONException e1) {
                    port = -1;
                }
                try {
                    pacUrl = proxyInfo.getString("auto");
                } catch (JSONException e1) {
                    pacUrl = null;
                }
                KAITOLogger.Companion.d("ProxyInfo", "type = " + type);
                KAITOLogger.Companion.d("ProxyInfo", "host = " + host);
                KAITOLogger.Companion.d("ProxyInfo", "port = " + port);
                KAITOLogger.Companion.d("ProxyInfo", "url  = " + pacUrl);
            } catch (JSONException e) {
                // Unparsable JSON is treated as type 0, which matches no case, so only the system
                // proxy can be added.
                type = 0;
            }

            switch (type) {
                case 1:
                    // 親プロキシを追加
                    if (host != null && port != -1) {
                        proxylist.add(new KAITOProxy(host, port));
                    }
                    break;
                case 2:
                    // The PAC script is evaluated for the download URL; a non-zero result aborts
                    // with the PAC's error message and no list is returned.
                    KAITOPac pac = new KAITOPac(activity, pacUrl);
                    int ret = pac.getRelativeProxyFromUrl(url);
                    if (ret != 0) {
                        KAITOLogger.Companion.d("KAITOPac", "getErrorMsg() start");
                        String errorMsg = pac.errorMsg;
                        throw new ProxyInfoException(errorMsg);
                    }
                    KAITOLogger.Companion.d("KAITOPac", "getKaitoProxyList start");
                    // The PAC result replaces the empty list, and the system proxy is then
                    // appended to it.
                    proxylist = pac.kaitoProxyList;
                    break;
            }
            // システムプロキシがあれば追加
            ProxyInfo.addSystemProxy(proxylist);
            return proxylist;
        }

        // Reached only with a non-null policy whose editing flag is not 0; proxy types other than
        // 1 and 2 leave the list empty before the system proxy step.
        switch (policyProxy.getProxyType()) {
            case 1: {
                String host = policyProxy.getHost();
                int port = policyProxy.getPort();
                proxylist.add(new KAITOProxy(host, port));
                break;
            }
            case 2: {
                String pac_url = policyProxy.getAutoConfigUrl();
                KAITOPac pac = new KAITOPac(activity, pac_url);
                int ret = pac.getRelativeProxyFromUrl(url);
                if (ret != 0) {
                    KAITOLogger.Companion.d("KAITOPac", "getErrorMsg() start");
                    String errorMsg = pac.errorMsg;
                    throw new ProxyInfoException(errorMsg);
                }
                KAITOLogger.Companion.d("KAITOPac", "getKaitoProxyList start");
                proxylist = pac.kaitoProxyList;
                break;
            }
        }

        // システムプロキシがあれば追加
        ProxyInfo.addSystemProxy(proxylist);

        return proxylist;
    }

    /**
     * Reads the settingMenu fields instead of policy or storage. The record starts with defaults
     * (empty host and auto, port 0, a fixed no_proxies_on list) that the chosen type overwrites.
     * It is written to storage only after the list is built, so a failing PAC lookup throws before
     * anything is saved.
     */
    public final ArrayList<KAITOProxy> getProxyForActivate(Activity activity, String url) throws ProxyInfoException {
        // ログを出力
        KAITOLogger.Companion.d("ProxyInfo", "selectProxyForActivate start");

        // 初期化
        JSONObject proxyInfo = new JSONObject();
        ArrayList<KAITOProxy> proxylist = new ArrayList<>(0);

        // ProxyInfoに詰め込む
        try {
            proxyInfo.put("host", "");
        } catch (JSONException e) {
            // ignored
        }

        try {
            proxyInfo.put("port", 0);
        } catch (JSONException e) {
            // ignored
        }

        try {
            proxyInfo.put("auto", "");
        } catch (JSONException e) {
            // ignored
        }

        try {
            proxyInfo.put("no_proxies_on", "localhost, 127.0.0.1");
        } catch (JSONException e) {
            // ignored
        }

        try {
            proxyInfo.put("type", settingMenuProxyType);
        } catch (JSONException e) {
            // ignored
        }

        // 中継プロキシを追加
        switch (settingMenuProxyType) {
            case 1:
                // A null host adds nothing and leaves the default empty host and port 0 in the
                // saved record.
                if (settingMenuProxyHost != null) {
                    // port未入力のケースを判定
                    if (settingMenuProxyPort != -1) {
                        proxylist.add(new KAITOProxy(settingMenuProxyHost, settingMenuProxyPort));
                        try {
                            proxyInfo.put("host", settingMenuProxyHost);
                        } catch (JSONException e) {
                            // ignored
                        }
                        try {
                            proxyInfo.put("port", settingMenuProxyPort);
                        } catch (JSONException e) {
                            // ignored
                        }
                    } else {
                        // With no port entered the proxy uses 65535 (0xffff), while the saved
                        // record keeps -1, which getProxyForDownload then skips.
                        proxylist.add(new KAITOProxy(settingMenuProxyHost, 0xffff));
                        try {
                            proxyInfo.put("host", settingMenuProxyHost);
                        } catch (JSONException e) {
                            // ignored
                        }
                        try {
                            proxyInfo.put("port", settingMenuProxyPort);
                        } catch (JSONException e) {
                            // ignored
                        }
                    }
                }
                break;
            case 2:
                try {
                    proxyInfo.put("auto", settingMenuPac);
                } catch (JSONException e) {
                    // ignored
                }
                // The lookup target is the activation URL.
                KAITOPac pac = new KAITOPac(activity, settingMenuPac);
                int ret = pac.getRelativeProxyFromUrl(url);
                if (ret != 0) {
                    KAITOLogger.Companion.d("KAITOPac", "getErrorMsg() start");
                    String errorMsg = pac.errorMsg;
                    throw new ProxyInfoException(errorMsg);
                }
                KAITOLogger.Companion.d("KAITOPac", "getKaitoProxyList start");
                proxylist = pac.kaitoProxyList;
                break;
        }

        // システムプロキシがあれば追加
        addSystemProxy(proxylist);

        // 中継プロキシ情報をprefに保存
        KAITOStorage.setPref("KAITO_USER_PROXY_INFO", proxyInfo.toString());

        return proxylist;
    }

    /**
     * Carries the PAC error message out of the lookup methods.
     */
    public static final class ProxyInfoException extends Exception {
        public ProxyInfoException(String message) {
            super(message);
        }
    }

}
