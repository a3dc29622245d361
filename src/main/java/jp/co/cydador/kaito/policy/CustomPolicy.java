package jp.co.cydador.kaito.policy;

import jp.co.cydador.kaito.KAITOLoader;

/**
 * カスタムポリシー enumクラス。<br>
 * Androidにてアプリ独自で追加したポリシーのランタイム定義クラス。
 *
 */
public enum CustomPolicy {
//NOCHK-START    enumのためのクラスであるため破却不要
    // 仕様書に記載大文字小文字はそのまま記載

    /**
     * TLS証明書Hostエラー時、HSTSに登録されている場合も接続を許可するかどうかの制御を行う。
     */
    KAITO_ACCEPT_CERT_ERROR_HSTS,

    /**
     * カスタムフォントのパスの設定
     */
    KAITO_CUSTOM_FONT_PATH,
    /**
     * 画面遷移時のドロワーの自動hide/show無効
     */
    KAITO_DISABLE_DYNAMICTOOLBAR,

    /**
     * アクセスログアップロード先URL<br>
     */
    KAITO_ACCESSLOG_UPLOAD_URL,
    /**
     * アクセスログ詳細<br>
     */
    KAITO_ACCESSLOG_DETAIL,
    /**
     * デバッグログアップロード先URL<br>
     */
    KAITO_DEBUGLOG_UPLOAD_URL,
    /**
     * ポリシーダウンロード時のプロキシ無効<br>
     */
    KAITO_NO_PROXY_ON_POLICY_DOWNLOAD,
    /**
     * 証明書自動選択時のcommon name の指定<br>
     */
    KAITO_CLIENT_CERT_SELECT_COMMON_NAME,

    /**
     * アクティビティを常に横向きに固定するか<br>
     */
    KAITO_FORCE_LANDSCAPE,

    /**
     * 画面遷移するキーを無効にする<br>
     */
    KAITO_DISABLE_BACK_KEY,

    /**
     * アドレスバーを常に隠す<br>
     */
    KAITO_HIDE_ADDRESS,

    /**
     * 独自のURL入力を不可にする<br>
     */
    KAITO_DISABLE_EDIT_ADDRESS,

    /**
     * ブックマーク機能無効<br>
     */
    KAITO_DISABLE_BOOKMARK,
    /**
     * 閲覧履歴無効(トップサイト機能無効)<br>
     */
    KAITO_DISABLE_TOPSITE,
    /**
     * プロファイルのスナップ<br>
     */
    KAITO_SNAPSHOT_PROFILE,
    /**
     * アプリを終了時、一時停止する時間<br>
     */
    KAITO_TIME_SLEEP_ON_QUIT,

    /**
     * ホワイトリスト<br>
     * 接続先コンテンツの指定
     * <br>"キー=KAITO_SCHEME_WHITELIST","値=ホスト名:タイプ(遷移先タイプ)
     */
    KAITO_SCHEME_WHITELIST,

    /**
     * ブラックリスト<br>
     * 接続先コンテンツの指定
     * <br>"キー=KAITO_SCHEME_BLACKLIST","値=ホスト名:タイプ(遷移先タイプ)
     */
    KAITO_SCHEME_BLACKLIST,

    /**
     * 証明書エラー時に認証局をtrustedとして扱うホスト名リスト
     * <br>キー=KAITO_TRUSTED_HOSTS、値="ホスト名=拇印
     */
    KAITO_TRUSTED_HOSTS,

    /**
     * オートコンプリートでの入力値保存の可否<br>
     */
    KAITO_STORE_WHEN_AUTO_COMPLETE_OFF,

    /**
     * Cookieのタイムアウト　分単位<br>
     */
    KAITO_COOKIE_TIMEOUT_MINUTE,

    /**
     * 終了時にCookieをクリアする対象<br>
     */
    KAITO_COOKIE_TIMEOUT_TARGETS,
    /**
     * 終了時にCookieをクリアしない対象<br>
     */
    KAITO_COOKIE_KEEP_TARGETS,

    /**
     * 終了時にLocalStorageをクリアしない対象<br>
     */
    KAITO_LOCALSTORAGE_KEEP_TARGETS,

    /**
     * ポップアップ許可サイトの指定
     * <br>キー=KAITO_POPUP_ALLOW_SITES、値=hostname,portsのリスト
     */
    KAITO_POPUP_ALLOW_SITES,
    /**
     * ポップアップ拒否サイトの指定
     * <br>キー=KAITO_POPUP_DENY_SITES、値=hostname,portsのリスト
     */
    KAITO_POPUP_DENY_SITES,

    /**
     * 位置情報アクセス許可(セキュアでないコンテンツでも)
     * <br>キー=KAITO_GEO_ALLOW_INSECURE、値=true false
     */
    KAITO_GEO_ALLOW_INSECURE,
    /**
     * 位置情報アクセスを許可するサイトの指定
     * <br>キー=KAITO_GEO_ALLOW_SITES、値=hostname,portsのリスト
     */
    KAITO_GEO_ALLOW_SITES,
    /**
     * 位置情報アクセスを拒否するサイトの指定
     * <br>キー=KAITO_GEO_DENY_SITES、値=hostname,portsのリスト
     */
    KAITO_GEO_DENY_SITES,

    /**
     * ダウンロードを許可するサイト<br>
     * キー=KAITO_DOWNLOAD_ALLOW_SITES、値=hostname,portsのリスト
     */
    KAITO_DOWNLOAD_ALLOW_SITES,

    /**
     * アップロードを許可するサイト<br>
     * キー=KAITO_UPLOAD_ALLOW_SITES、値=hostname,portのリスト
     */
    KAITO_UPLOAD_ALLOW_SITES,

    /**
     * UserAgentをデスクトップから強制変更するサイト<br>
     * キー=KAITO_USERAGENT_MOBILE_SITES、値=schemehostport<br>
     */
    KAITO_USERAGENT_MOBILE_SITES,
    /**
     * UserAgentをデスクトップから強制変更するサイト<br>
     * キー=KAITO_USERAGENT_TABLET_SITES、値=schemehostport<br>
     */
    KAITO_USERAGENT_TABLET_SITES,

    /**
     * UserAgentをMobileからデスクトップに強制変更するサイト<br>
     * キー=KAITO_USERAGENT_PC_SITES、値=schemehostport<br>
     */
    KAITO_USERAGENT_PC_SITES,
    /**
     * UserAgentをデスクトップからモバイルに強制変更するサイト<br>
     * キー=KAITO_USERAGENT_IPHONE_SITES、値=schemehostport<br>
     */
    KAITO_USERAGENT_IPHONE_SITES,

    /**
     * UserAgentをデスクトップからiPadタブレット強制変更するサイト<br>
     * キー=KAITO_USERAGENT_IPAD_SITES、値=schemehostport<br>
     */
    KAITO_USERAGENT_IPAD_SITES,

    /**
     * UserAgentをデスクトップから強制変更するサイト<br>
     * キー=KAITO_USERAGENT_CHROME_SITES、値=schemehostport<br>
     */
    KAITO_USERAGENT_CHROME_SITES,
    /**
     * UserAgentをデスクトップからAndroidバージョンなしでに強制変更するサイト<br>
     * キー=KAITO_USERAGENT_WITHOUT_ANDROID_VERSION、値=schemehostport<br>
     */
    KAITO_USERAGENT_WITHOUT_ANDROID_VERSION,
    /**
     * 進むボタンの動作<br>
     * キー=KAITO_DISABLE_FORWARD true,false
     */
    KAITO_DISABLE_FORWARD,

    /**
     * リロードボタンの動作<br>
     * キー=KAITO_DISABLE_RELOAD true,false
     */
    KAITO_DISABLE_RELOAD,

    /**
     * 新しいタブボタンの動作<br>
     * キー=KAITO_DISABLE_NEW_TAB true,false
     */
    KAITO_DISABLE_NEW_TAB,

    /**
     * サイト設定ボタンの動作<br>
     * キー=KAITO_DISABLE_SITE_SETTING true,false<br>
     */
    KAITO_DISABLE_SITE_SETTING,

    /**
     * ホーム画面に追加設定操作の動作<br>
     * キー=KAITO_DISABLE_ADD_HOME_SCREEN true,false<br>
     */
    KAITO_DISABLE_ADD_HOME_SCREEN,

    /**
     * PWAインストール設定操作の動作<br>
     * キー=KAITO_DISABLE_INSTALL_PWA true,false<br>
     */
    KAITO_DISABLE_INSTALL_PWA,

    /**
     * 文字コード設定操作の動作<br>
     * キー=KAITO_DISABLE_ENCODING true,false<br>
     */
    KAITO_DISABLE_ENCODING,
    /**
     * 設定のバージョン情報のみ表示<br>
     * キー=KAITO_SETTING_GENERAL_VERSION_ONLY true,false<br>
     */
    KAITO_SETTING_GENERAL_VERSION_ONLY,

    /**
     * クライアント証明書表示無効<br>
     */
    KAITO_DISABLE_SETTING_CERTIFICATE,

    /**
     * ホームへ戻る無効
     * <br>KAITO_DISABLE_HOMEPAGE true,false
     */
    KAITO_DISABLE_HOMEPAGE,
    /**
     * プライベートタブ無効
     * <br>KAITO_DISABLE_PRIVATE_TAB true,false
     */
    KAITO_DISABLE_PRIVATE_TAB,

    /**
     * ヘルプ無効
     * <br>KAITO_DISABLE_HELP true,false
     */
    KAITO_DISABLE_HELP,

    /**
     * インターセーフ<br>
     * ゲートウェイ<br>
     */
    KAITO_INTERSAFE_GATEWAY,
    /**
     * インターセーフ<br>
     * ゲートウェイのホスト<br>
     */
    KAITO_INTERSAFE_GATEWAY_HOST,
    /**
     * インターセーフ<br>
     * 製品区分<br>
     */
    KAITO_INTERSAFE_GATEWAY_PRODUCT,

    /**
     * インターセーフルールチェック間隔<br>
     */
    KAITO_INTERSAFE_RULE_CHECK_INTERVAL,

    /**
     * インターセーフBBIDを無視する<br>
     */
    KAITO_INTERSAFE_IGNORE_BBID,

    /**
     * インターセーフ通信 BBID強制設定<br>
     * 文字列を固定値強制設定<br>
     */
    KAITO_INTERSAFE_FORCE_BBID,

    /**
     * インターセーフ外部有効化インターバル<br>
     */
    KAITO_ACTIVATE_INTERVAL,

    /**
     * 音声認識機能無効
     */
    KAITO_DISABLE_VOICE_SEARCH,

    /**
     * ContentProvider無効化<br>
     */
    KAITO_DISABLE_CONTENT_PROVIDER,

    /**
     * 安全マネージャー認証画面埋め込み<br>
     * 入力フォームの位置を指定可能
     */
    KAITO_ENABLE_SPROXY,

    /**
     * カメラアクセス許可サイトの指定<br>
     */
    KAITO_CAMERA_ALLOW_SITES,
    /**
     * カメラアクセス拒否サイトの指定<br>
     */
    KAITO_CAMERA_DENY_SITES,

    /**
     * マイクアクセス許可サイトの指定<br>
     */
    KAITO_MIC_ALLOW_SITES,
    /**
     * マイクアクセス拒否サイトの指定<br>
     */
    KAITO_MIC_DENY_SITES,

    /**
     * カメラ機能を有効にするかどうか<br>
     */
    KAITO_ENABLE_CAMERA,

    /**
     * マイク機能を有効にするかどうか<br>
     */
    KAITO_ENABLE_MIC,

    /**
     * WebRTC機能を有効にするかどうか<br>
     */
    KAITO_ENABLE_WEBRTC,

    /**
     * 外部アプリから起動したときに新しくタブを開く<br>
     */
    KAITO_OPEN_LINKS_IN_EXTERNAL_APP,

    /**
     * 外部アプリへの遷移を許可するサイトの指定<br>
     */
    KAITO_FORCE_LOAD_VIA_INTENT_SITES,

    /**
     * タブを閉じるサイトの指定<br>
     */
    KAITO_CLOSE_TAB_APP_INTENT_SITES,

    /**
     * 認証設定 <br>
     */
    KAITO_AUTH_SETTING,

    /**
     * PINコード機能の有効化<br>
     */
    KAITO_FORCE_PINCODE,

    /**
     * PINコード機能のPINコードの長さ<br>
     */
    KAITO_PINCODE_LENGTH,

    /**
     * PINコード機能のPINコード入力エラー回数<br>
     */
    KAITO_PINCODE_ERROR_MAX,

    /**
     * PINコード機能のPINコード入力NG処理<br>
     */
    KAITO_PINCODE_NG,

    /**
     * PDF JSを動作させる設定<br>
     */
    KAITO_ENABLE_PDFJS,

    /**
     * インターセーフのライセンスキー強制設定<br>
     */
    KAITO_INTERSAFE_FORCE_LICENSE_KEY,

    /**
     * バナー広告の画像置き換え通信および置換画像の表示を抑制する<br>
     */
    KAITO_DISABLE_FILTERING_REPLACE,

    /**
     * フレームアラートを抑制する<br>
     */
    KAITO_HIDE_SUBFRAME_ALERT,

    /**
     * 外部リンクのAppLinkを許可する<br>
     */
    KAITO_SHOW_PROMPT_FOR_APPLINK,

    /**
     * モジュール選択テストポリシー<br>
     */
    KAITO_DEBUG_MODULE_TEST;

    /**
     * デフォルト値付き値返却。<br>
     * 本クラスの列挙定数の名前に完全一致するpolicy.xmlの項目の値を取得<br>
     *
     * ex) 本クラス： KAITO_COOKIE_TIMEOUT_MINUTE <br>
     * に対応する 「KAITO_COOKIE_TIMEOUT_MINUTE」の値を取得する。<br>
     * 一致しない場合は defaultvalueにて指定した値を返す。<br>
     *
     * @param defaultvalue 値が取得できない場合の値
     * @return policy.xml記載の値
     */
    public int getInt(int defaultvalue) {
        // This reads the shared loader's policy at call time, so the result follows whatever
        // policy is loaded at that moment.
        return getInt(KAITOLoader.instance.policy, defaultvalue);
    }

    /**
     * 値返却。<br>
     * 本クラスの列挙定数の名前に完全一致するpolicy.xmlの項目の値を取得<br>
     *
     * ex) 本クラス： KAITO_COOKIE_TIMEOUT_MINUTE<br>
     * に対応する policy.xmlに記載の<br>
     * 「KAITO_COOKIE_TIMEOUT_MINUTE」の値を取得する。<br>
     * 一致しない場合は null を返す。<br>
     *
     * @return 指定したポリシーの値
     */
    public String getValue() {
        // Returns null when the key is missing, so callers must check for null before using the
        // result.
        return getValue(KAITOLoader.instance.policy);
    }

    /**
     * 有効無効を取得。<br>
     * 本クラスの列挙定数の名前に完全一致する項目がpolicy.xmlに存在するかどうかを確認出来る<br>
     *
     * ex) 本クラス : KAITO_COOKIE_TIMEOUT_MINUTE<br>
     * に対応する "KAITO_COOKIE_TIMEOUT_MINUTE" policy.xmlに有る場合true、無い場合falseが返る。<br>
     *
     * @return 指定したポリシーの存在情報
     */
    public boolean isEnabled() {
        // Only presence is tested, so a value of "false" still returns true here.
        return isEnabled(KAITOLoader.instance.policy);
    }

    /**
     * 指定したポリシーの値を数値で返す。<br>
     *
     * @param policy ポリシー
     * @param defaultvalue 形式が間違っていた場合の初期値
     * @return 指定したポリシーの値
     */
    public int getInt(Policy policy, int defaultvalue) {
        try {
            // A missing key, a non-String value or non-numeric text all fall into the catch and
            // yield defaultvalue. For example "30" gives 30, while "30min" or an absent key gives
            // the default.
            return Integer.parseInt(policy.getCustom().get(this.name()));
        } catch (Exception e) {
            // Catching Exception means a null policy or a null custom map also returns
            // defaultvalue instead of throwing.
            return defaultvalue;
        }
    }

    /**
     * 指定したポリシーを返す。<br>
     * 指定したポリシーをpolicy.xmlに記載している場合は その値を返す。<br>
     * 記載していない場合は null を返す。<br>
     *
     * @param policy ポリシー
     * @return 指定したポリシーの値
     */
    public String getValue(Policy policy) {
        // A non-String under this name in the custom map throws ClassCastException; an absent key
        // returns null.
        return policy.getCustom().get(this.name());
    }

    /**
     * 指定したポリシーが指定した配列中に存在するか。<br>
     * 各要素の先頭の値が列挙定数の名前と一致するかで判定する。<br>
     *
     * @param context ポリシー名を先頭に持つ要素の配列
     * @return true:配列中に存在する false:存在しない
     */
    public boolean isEnabled(Object[][] context) {
        // Each row is matched by its first element only. An empty array returns false, and an
        // empty row throws ArrayIndexOutOfBoundsException.
        for (Object[] values : context) {
            // Calling equals on the constant name keeps a null first element from throwing;
            // matching is exact and case-sensitive.
            if (this.name().equals(values[0])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定したポリシーがpolicy.xml中に存在するか
     *
     * @param policy ポリシー
     * @return true:policy.xml にカスタムKeyとして記載されている false:記載無し
     */
    public boolean isEnabled(Policy policy) {
        // A key that is present with a null value counts as absent, while a present empty string
        // counts as enabled.
        return (policy.getCustom().get(this.name()) != null);
    }

//NOCHK-END
}
