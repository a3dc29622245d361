package jp.co.cydador.kaito.policy;

// NOCHK-START     // プロパティのみのためクラス単位でチェック不要
/**
 * ブックマークエントリー(BookmarkEntry)のクラス。<br>
 * サーバより配信されるJSON形式のポリシーからブックマークエントリーの部分に対応するクラス。
 */
// NOCHK-END
public class BookmarkEntry {
    /**
     * No<br>
     * リスト表示順
     */
    @ElementName("No")
    private int no = 0;

    /**
     * ブックマークタイトル
     */
    @ElementName("Title")
    private String title = "";

    /**
     * URL
     */
    @ElementName("Url")
    private String url = "";

    /**
     * Noを取得します。
     * @return No
     */
    public int getNo() {
        // Display order; zero is the default when No is absent.
        return this.no;
    }

    /**
     * ブックマークタイトルを取得します。
     * @return Title
     */
    public String getTitle() {
        // An empty string is the default when Title is absent.
        return this.title;
    }

    /**
     * URLを取得します。
     * @return URL
     */
    public String getUrl() {
        // An empty string is the default when Url is absent.
        return this.url;
    }
}
