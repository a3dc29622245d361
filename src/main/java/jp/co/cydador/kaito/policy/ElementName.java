package jp.co.cydador.kaito.policy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// NOCHK-START     // カスタムアノテーションのためチェック不要
/**
 * JSONフィールドで使用されるカスタムアノテーション。<br>
 * 仕様書で定義されている項目名、あるいはクラスのフィールド名とJSON内の項目名が異なる場合に使用する。<br>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ElementName {
// NOCHK-END

    /**
     * 仕様書記載の項目名を指定する。
     * @return 項目名
     */
    String value();
}
