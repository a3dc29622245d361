/*
 * Holds two integer codes from the certificate auto-registration part of the JSON policy: one for
 * success and one for failure.
 */
package jp.co.cydador.kaito.policy;

/**
 * 証明書自動登録ポリシークラス。<br>
 * サーバより配信されるJSON形式のポリシーから証明書自動登録ポリシーの部分に対応するクラス。
 *
 */
public class CertificateSave {
    /**
     * 成功した際の動作
     */
    @ElementName("Success")
    private int success = 0;

    /**
     * 失敗した際の動作
     */
    @ElementName("Failed")
    private int failed = 0;

    /**
     * 失敗時の動作を取得します。
     * @return 失敗時の動作
     */
    public int getFailed() {
        // Both codes start at 0 until assigned.
        return this.failed;
    }

    /**
     * 成功時の動作を取得します。
     * @return 成功時の動作
     */
    public int getSuccess() {
        return this.success;
    }
}
