package jp.co.cydador.kaito.policy;

// NOCHK-START     // プロパティのみのためクラス単位でチェック不要
/**
 * マスターパスワードポリシークラス。
 * サーバより配信されるJSON形式のポリシーからマスタパスワードポリシーの部分に対応するクラス。
 *
 */
// NOCHK-END
public class MasterPass {
    /**
     * マスタパスワード編集可否<br>
     * 0：編集不可<br>
     * 1：編集可能(デフォルト)
     */
    @ElementName("Editable")
    private int editable = 1;

    /**
     * マスタパスワード最小桁数
     */
    @ElementName("MinLength")
    private int minLength = 12;

    /**
     * マスタパスワード編集可否設定を取得します。
     * @return マスタパスワード編集可否
     */
    public int getEditable() {
        // Defaults to 1, meaning editable, when Editable is absent.
        return this.editable;
    }

    /**
     * マスタパスワードの最小桁数を取得します。
     * @return マスタパスワード最小桁数
     */
    public int getMinLength() {
        // Defaults to 12 digits when MinLength is absent.
        return this.minLength;
    }
}
