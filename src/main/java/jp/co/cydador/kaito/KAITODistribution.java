/*
 * Holds fixed constants for this build: the file extensions accepted when importing PKCS#12 files,
 * two empty tables, and one shared JavaScriptDistribution instance whose final fields hold label
 * keys and on/off display flags. The nested class's pkcs12Extentions field points to the same
 * array as PKCS12_EXTENSIONS, so a change to an element through either field is seen through both.
 */
package jp.co.cydador.kaito;

public final class KAITODistribution
{
	public static final String[] PKCS12_EXTENSIONS = new String[]{".kaito", ".kai"};
	/**
	 * Both tables have no rows, so any loop over CUSTOM_POLICIES or ABOUT_CONFIGS finds no
	 * entries.
	 */
	public static final Object[][] CUSTOM_POLICIES = new Object[][]{
	};
	public static final Object[][] ABOUT_CONFIGS = new Object[][]{
	};
	public static final JavaScriptDistribution javaScriptDistribution = new JavaScriptDistribution();

	public static class JavaScriptDistribution
	{
		public final String distName = "kaito";

		// 終了時の文言キー
		public final String labelExitSuccess = "kaito.system.exit";
		public final String labelExitError = "message.error.system.exit";

		// ホーム画面の既定タイトル文言
		public final String labelHomeTitle = "kaitohome.default.title";

		// ポリシーファイルダウンロードの確認メッセージ
		public final String labelPolicyDownload = "policy.download";

		// インポートする際の対象のファイル拡張子
		public final String[] pkcs12Extentions = KAITODistribution.PKCS12_EXTENSIONS;

		// ブラック / ホワイトリスト編集の非表示
		public final boolean hideBlackWhiteList = false;

		// ビュアセクションの非表示
		public final boolean hideViewerSection = false;

		// 背面キーによる終了選択肢の非表示
		public final boolean hideBackTermination = false;

		// Safe Browsing の非表示
		public final boolean hideSafeBrowsing = false;

		// パスワード設定の非表示
		public final boolean hidePassword = false;

		// エディション表示の有効化
		public final boolean showEdition = true;

		// デベロップモード
		public final boolean developMode = false;
	}
}
