/*
 * Holds one named group of bookmark entries from the delivered JSON policy. Each field is tagged
 * with the @ElementName key it maps to, such as "Name" and "BookmarkEntry".
 */
package jp.co.cydador.kaito.policy;

import java.util.ArrayList;
import java.util.List;

// NOCHK-START     // プロパティのみのためクラス単位でチェック不要
/**
 * ブックマークグループ(BookmarkGroup)のクラス。<br>
 * サーバより配信されるJSON形式のポリシーからブックマークグループの部分に対応するクラス。
 */
// NOCHK-END
public class BookmarkGroup {
    /**
     * グループ名
     */
    @ElementName("Name")
    private String name = "";

    /**
     * ブックマークエントリー（ブックマーク情報）
     */
    @ElementName("BookmarkEntry")
    private List<BookmarkEntry> list = new ArrayList<BookmarkEntry>();

    /**
     * ブックマークエントリー（ブックマーク情報）を取得します。
     * @return BookmarkEntry
     */
    public List<BookmarkEntry> getList() {
        // Returns the field's own list rather than a copy, so a caller's changes show up in this
        // group. It starts as an empty list.
        return this.list;
    }

    /**
     * グループ名を取得します。
     * @return グループ名
     */
    public String getName() {
        // Stays an empty string until a value is assigned.
        return this.name;
    }
}
