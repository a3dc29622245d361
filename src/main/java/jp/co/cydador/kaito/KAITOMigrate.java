/*
 * Moves proxy settings from a legacy key=value proxy.conf in the settings directory into JSON
 * stored under the preference KAITO_USER_PROXY_INFO, then deletes the file. Execute is the entry
 * point: it gets the lazily created single instance, calls initialize to build the key mapping,
 * then calls setProxyConf. readProxyConfJSON depends on initialize having run first, because
 * migrateProxyMapping is null until then. An empty string means there is nothing to store; it is
 * returned when the file is missing or cannot be parsed.
 */
package jp.co.cydador.kaito;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

public final class KAITOMigrate {

    /**
     * Created by the first getInstance call and reused after that.
     */
    public static KAITOMigrate handler;
    private static final String W_MODULE = "KAITOMigrate";

    public HashMap<String, String> migrateProxyMapping;

    public static KAITOMigrate getInstance() {

        KAITOLogger.d(W_MODULE, "getInstance() start");
        if(handler == null)
            handler = new KAITOMigrate();

        return handler;

    }

    public void initialize() {
        KAITOLogger.d(W_MODULE, "initialize() start");

        // Maps legacy proxy.conf keys to JSON keys. A key not in this map is skipped.
        migrateProxyMapping = new HashMap<String, String>() {
            private static final long serialVersionUID = 1L;
            {
                put("type", "type");
                put("http", "host");
                put("port", "port");
                put("noproxies", "no_proxies_on");
                put("autoconfig", "auto");
            }
        };
    }

    public void setProxyConf(){
        KAITOLogger.d(W_MODULE, "setProxyConf() start");

        try {

            String proxyJSON = readProxyConfJSON();

            KAITOLogger.d(W_MODULE, "proxyJSON =" + proxyJSON);

            // On an empty result nothing is written, so any stored proxy preference is left as it
            // was.
            if (!proxyJSON.equals("")) {
                KAITOStorage.setPref("KAITO_USER_PROXY_INFO", proxyJSON);
            }

        } catch (Exception e) {
            KAITOLogger.d(W_MODULE, "setProxyConf() Error.", e);
            // 失敗時は単純に何もしない。
        }
    }

    public String readProxyConfJSON() throws Exception {
        KAITOLogger.d(W_MODULE, "readProxyConfJSON() start");

        String filePath = KAITOLoader.getSettingsDir();
        File file = new File(filePath, "proxy.conf");
        KAITOLogger.d(W_MODULE, "readProxyConfJSON() filePath =" + filePath + "/proxy.conf");

        // proxy.conf が存在しない場合、何もしない。
        if (!file.exists()) {
            return "";
        }

        KAITOLogger.d(W_MODULE, "readProxyConfJSON() file_exists");

        InputStreamReader fr = null;
        BufferedReader br = null;
        FileInputStream fis = null;
        JSONObject proxyJSON = null;

        try {
            proxyJSON = new JSONObject();
            // 読み取り
            fis = new FileInputStream(file.getPath());
            fr = new InputStreamReader(fis,"UTF-8");
            br = new BufferedReader(fr);
            String s;
            while((s=br.readLine())!=null){
                // The limit of 2 keeps any later '=' in the value: "noproxies=a=b" gives the value
                // "a=b". A line with no '=' gives a single element and takes the null branch.
                String keyValue[] = s.split("=", 2);
                String key = migrateProxyMapping.get(keyValue[0]);
                if (key == null) continue;

                if(keyValue.length == 2 && keyValue[1].length() > 0) {
                    if("type".equals(key) || "port".equals(key)) {
                        // A non-numeric type or port throws NumberFormatException; the catch below
                        // then returns "" for the whole file, but the file is still deleted.
                        proxyJSON.put(key, Integer.parseInt(keyValue[1]));
                    } else {
                        proxyJSON.put(key, keyValue[1]);
                    }
                } else {
                    // org.json removes a key when it is put with a null value, so an empty setting
                    // leaves the key out of the JSON, even if an earlier line had set it.
                    proxyJSON.put(key, null);
                }
            }
            return proxyJSON.toString();

        } catch (Exception e) {
            KAITOLogger.d(W_MODULE, "readProxyConfJSON() Error.", e);
            return "";

        } finally {
            // ファイルを閉じる。
            if (br != null) {
                br.close();
            }
            if (fr != null) {
                fr.close();
            }
            if (fis != null) {
                fis.close();
            }
            // 処理完了後、proxy.conf を削除
            file.delete();
        }

    }

    public static void Execute() {
        KAITOLogger.d("KAITOMigrate", "Execute() start");

        // インスタンス取得と初期化
        KAITOMigrate.getInstance().initialize();

        // 設定保存 (proxy.conf から読み出してSharedPrefに保存する。proxy.conf を削除する。)
        KAITOMigrate.getInstance().setProxyConf();
    }
}
