/*
 * Limits text entry to ASCII letters, digits and asterisks by accepting or rejecting each inserted
 * chunk as a whole.
 */
package jp.co.cydador.kaito.activation;

import android.text.InputFilter;
import android.text.Spanned;

import jp.co.cydador.kaito.KAITOLogger;

/**
 * 半角英数字および「*」のフィルター
 */
public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start,
                               int end, Spanned dest, int dstart, int dend) {
        KAITOLogger.Companion.d("ActivationActivity", "filter start");

        final String src = source.toString();
        // The whole source is tested; an empty source fails the pattern, but returning an empty
        // string leaves such an edit as it was.
        if (src.matches("^[a-zA-Z0-9\\*]+$")) {
            return source;
        } else {
            return "";
        }
    }
}
