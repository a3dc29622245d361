package jp.co.cydador.kaito.policy;

// NOCHK-START     // プロパティのみのためクラス単位でチェック不要
/**
 * AboutConfig ポリシークラス。
 * サーバより配信されるJSON形式のポリシーからAboutConfig の部分に対応するクラス。
 */
// NOCHK-END
public class AboutConfig {
    /**
     * Key
     */
    @ElementName("Key")
    private String key = "";

    /**
     * 制約の有無
     * <br>1：ACL制約機能あり
     * <br>2：ぴったりACL制約機能あり
     */
    @ElementName("Type")
    private int type = 0;

    /**
     * 制約をつける項目に対する値
     */
    @ElementName("Value")
    private String value = "";

    /**
     * Keyを取得します。
     * @return Key
     */
    public String getKey() {
        // Starts as an empty string, so a policy without Key yields "" rather than null.
        return this.key;
    }

    /**
     * 制約の有無を取得します。
     * @return 制約の有無
     */
    public int getType() {
        // Zero is the default when Type is absent; the field comment lists 1 and 2 as the
        // constraint kinds.
        return this.type;
    }

    /**
     * 制約をつける項目に対する値を取得します。
     * @return 値
     */
    public String getValue() {
        // Defaults to an empty string, never null unless the loader writes null.
        return this.value;
    }

}
