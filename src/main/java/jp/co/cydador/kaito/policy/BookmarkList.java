/*
 * Top-level bookmark section of the delivered JSON policy; the class itself is tagged
 * @ElementName("Bookmark"). It holds a list of BookmarkGroup objects, each holding BookmarkEntry
 * items, plus OS, version and ID strings.
 */
package jp.co.cydador.kaito.policy;

import java.util.ArrayList;
import java.util.List;

// NOCHK-START     // プロパティのみのためクラス単位でチェック不要
/**
 * ブックマークリスト(BookmarkList)のクラス。<br>
 * サーバより配信されるJSON形式のポリシーからブックマークリストの部分に対応するクラス。
 */
// NOCHK-END
@ElementName("Bookmark")
public class BookmarkList {
    /**
     * OSの種類(Windows/Android/Mac)
     */
    @ElementName("OS")
    private String OS = "Android";

    /**
     * ブックマークグループ
     */
    @ElementName("BookmarkGroup")
    private List<BookmarkGroup> bookmarkGroup = new ArrayList<BookmarkGroup>(1);

    /**
     * 本フィルターのバージョン
     */
    @ElementName("Version")
    private String version = "";

    /**
     * 本フィルターのID
     */
    @ElementName("ID")
    private String id = "";

    /**
     * ブックマークグループを取得します。
     * @return BookmarkGroup
     */
    public List<BookmarkGroup> getBookmarkGroup() {
        // Returns the live list rather than a copy. It starts empty with an initial capacity of 1.
        return this.bookmarkGroup;
    }

    /**
     * IDを取得します。
     * @return ID
     */
    public String getID() {
        return this.id;
    }

    /**
     * OSを取得します。
     * @return OS
     */
    public String getOS() {
        // OS starts as "Android", while version and ID start as empty strings until assigned.
        return this.OS;
    }

    /**
     * バージョンを取得します。
     * @return バージョン
     */
    public String getVersion() {
        return this.version;
    }
}
