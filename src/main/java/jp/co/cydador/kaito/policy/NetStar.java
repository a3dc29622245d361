/*
 * Holds the company and user ID strings from the communication-monitoring section of the JSON
 * policy, each tagged with its @ElementName key.
 */
package jp.co.cydador.kaito.policy;

/**
 * 通信状況監視(NetStar)のクラス。
 * サーバより配信されるJSON形式のポリシーから通信状況監視の部分に対応するクラス。
 */
public class NetStar {
    /**
     * 会社ID
     */
    @ElementName("CompanyID")
    private String companyID = "";

    /**
     * ユーザーID
     */
    @ElementName("UserID")
    private String userID = "";

    /**
     * 会社IDを取得します。
     * @return 会社ID
     */
    public String getCompanyID() {
        // Both IDs start as empty strings until assigned.
        return this.companyID;
    }

    /**
     * ユーザーIDを取得します。
     * @return ユーザーID
     */
    public String getUserID() {
        return this.userID;
    }
}
