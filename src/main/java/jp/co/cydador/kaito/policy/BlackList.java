package jp.co.cydador.kaito.policy;

import java.util.ArrayList;
import java.util.List;

/**
 * ブラックリスト(Blacklist)のクラス。<br>
 * サーバより配信されるJSON形式のポリシーからブラックリストの部分に対応するクラス。
 *
 */
public class BlackList {
    /**
     * OS<br>
     * OSの種類(Windows/Android/Mac)
     */
    @ElementName("OS")
    private String OS = "Android";

    /**
     * Version<br>
     * 本フィルターのバージョン
     */
    @ElementName("Version")
    private String version = "";

    /**
     * ID<br>
     * 本フィルターのID
     */
    @ElementName("ID")
    private String id = "";

    /**
     * URLのリスト<br>
     * 遷移不可とするURL
     */
    @ElementName("URL")
    private List<String> url = new ArrayList<String>();

    /**
     * OS(Android固定)を取得します。
     * @return OS
     */
    public String getOS() {
        // Defaults to "Android" when the policy omits OS.
        return this.OS;
    }

    /**
     * Versionを取得します。
     * @return Version
     */
    public String getVersion() {
        // An empty string means the policy carried no Version.
        return this.version;
    }

    /**
     * IDを取得します。
     * @return ID
     */
    public String getID() {
        // An empty string means the policy carried no ID.
        return this.id;
    }

    /**
     * URLを取得します。
     * @return URL
     */
    public List<String> getURL() {
        // This returns the live list, so changes made by callers change this policy object; an
        // empty list means no blocked URLs.
        return this.url;
    }
}
