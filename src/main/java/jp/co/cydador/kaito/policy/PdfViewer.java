package jp.co.cydador.kaito.policy;

// NOCHK-START     // プロパティのみのためクラス単位でチェック不要
/**
 * PDFファイルビューワポリシークラス。<br>
 * サーバより配信されるJSON形式のポリシーからPDFファイルビューワポリシーの部分に対応するクラス。
 */
// NOCHK-END
public class PdfViewer {
    /**
     * ビューワ起動方法。<br>
     * 0：API実装方式<br>
     */
    @ElementName("ConnectType")
    private int connectType = 0;

    /**
     * PDFファイルビューワーのパッケージ名
     */
    @ElementName("PackageName")
    private String packageName = "";

    /**
     * PDFファイルビューワーのクラス名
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
     * PDFファイルビューワーのクラス名を取得します。
     * @return PDFファイルビューワーのクラス名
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
        // Zero, the API method, is the default.
        return this.connectType;
    }

    /**
     * PDFファイルビューワーのパッケージ名を取得します。
     * @return PDFファイルビューワーのパッケージ名
     */
    public String getPackageName() {
        // An empty string is the default when PackageName is absent.
        return this.packageName;
    }
}
