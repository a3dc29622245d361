package jp.co.cydador.kaito.policy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// NOCHK-START     // カスタムアノテーションのためチェック不要
/**
 * カスタムアノテーション。<br>
 * ポリシーの内部クラスのフィールドごとに、policy.xmlのKey要素との対応関係を定義する。<br>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyName {
// NOCHK-END

    /**
     * ポリシーのKey要素名を記述する。<br>
     */
    String value();
}
