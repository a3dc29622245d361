/*
 * Holds the company ID string from the InterSafe section of the delivered JSON policy.
 */
package jp.co.cydador.kaito.policy;

/**
 * InterSafe連携ポリシークラス。
 * サーバより配信されるJSON形式のポリシーからInterSafe連携ポリシーの部分に対応するクラス。
 *
 */
public class InterSafe {
    /**
     * 会社ID
     */
    @ElementName("CompanyID")
    private String companyID = "";

    /**
     * 会社IDを取得します。
     * @return 会社ID
     */
    public String getCompanyID() {
        // Stays an empty string until a value is assigned.
        return this.companyID;
    }
}
