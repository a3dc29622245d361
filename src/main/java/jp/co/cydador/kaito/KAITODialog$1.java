/*
 * Handler whose every message throws a RuntimeException. KAITODialog.showModal catches it.
 */
package jp.co.cydador.kaito;

import android.os.Handler;
import android.os.Message;

public final class KAITODialog$1 extends Handler {
    // Looper.loop() を抜けるために例外を投げる
    @Override
    public final void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
