package jp.co.cydador.kaito.policy;

// NOCHK-START     // プロパティのみのためクラス単位でチェック不要
/**
 * その他のファイルビューワポリシークラス。<br>
 * サーバより配信されるJSON形式のポリシーからその他のファイルビューワポリシーの部分に対応するクラス。
 */
// NOCHK-END
public class OtherViewer {
    /**
     * データ形式(MIME TYPE)
     */
    @ElementName("MimeType")
    private String mimeType = "";

    /**
     * ビューワ起動方法<br>
     * 0：API実装方式<br>
     * 1：Gate実装方式
     */
    @ElementName("ConnectType")
    private int connectType = 0;

    /**
     * その他のファイルビューワーのパッケージ名
     */
    @ElementName("PackageName")
    private String packageName = "";

    /**
     * その他のファイルビューワーのクラス名
     */
    @ElementName("ClassName")
    private String className = "";

    /**
     * ビューワネーミング<br>
     * 0：ビューワ名表示<br>
     * 1：ファイル内容＋ビューワ名<br>
     * 2：ビューワドキュメント名表示<br>
     * 3：ファイル内容のみ表示
     */
    @ElementName("AliasName")
    private String aliasName = "";

    /**
     * ビューワネーミングを取得します。
     * @return ビューワネーミング
     */
    public String getAliasName() {
        // This is a String although the documented values are the codes 0 to 3; it is empty when
        // absent.
        return this.aliasName;
    }

    /**
     * その他のファイルビューワーのクラス名を取得します。
     * @return その他のファイルビューワーのクラス名
     */
    public String getClassName() {
        // An empty string is the default when ClassName is absent.
        return this.className;
    }

    /**
     * ビューワ起動方法を取得します。
     * @return ビューワ起動方法
     */
    public int getConnectType() {
        // Zero is the API method and 1 is the Gate method; zero is the default.
        return this.connectType;
    }

    /**
     * データ形式を取得します。
     * @return データ形式
     */
    public String getMimeType() {
        // An empty string is the default when MimeType is absent.
        return this.mimeType;
    }

    /**
     * その他のファイルビューワーのパッケージ名を取得します。
     * @return その他のファイルビューワーのパッケージ名
     */
    public String getPackageName() {
        // An empty string is the default when PackageName is absent.
        return this.packageName;
    }

}
