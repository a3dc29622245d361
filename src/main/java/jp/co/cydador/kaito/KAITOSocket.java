/*
 * Listens on a named local socket and treats every byte a connected client sends as a keep-alive
 * that resets KAITOTimer. The constructor binds the socket and, only if that succeeds, starts a
 * thread running run(). That thread serves one client at a time: it reads until the client closes
 * or errors, closes that connection and accepts the next. An accept failure ends the thread for
 * good.
 */
package jp.co.cydador.kaito;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;

import jp.co.cydador.kaito.looper.KAITOTimer;

public final class KAITOSocket implements Runnable {
    private static final String SOCKET_NAME = "jp.co.cydador.full.KAITO";
    private static final String TAG = "KAITOSocket";

    public LocalServerSocket mLocalServerSocket;
    public LocalSocket mLocalSocket;

    public KAITOSocket() {
        mLocalServerSocket = null;
        mLocalSocket = null;
        try {
            // If binding throws, the error is logged and no thread is started, so this object
            // never updates the timer.
            mLocalServerSocket = new LocalServerSocket(SOCKET_NAME);
            KAITOLogger.Companion.d(TAG, TAG + "() mLocalServerSocket Create OK");
            new Thread(this).start();
        } catch (IOException e) {
            KAITOLogger.e(TAG, "mLocalServerSocket exception = " + e.toString());
        }
    }

    @Override
    public void run() {
        try {
            // 常時接続を受け付ける
            while (true) {
                mLocalSocket = mLocalServerSocket.accept();
                try {
                    while (true) {
                        // read() returns one byte value, not a count, or -1 once the client
                        // closes; the byte's value itself is ignored.
                        int readSize = mLocalSocket.getInputStream().read();
                        if (readSize == -1) {
                            break;
                        }
                        KAITOTimer.updateTimer();
                    }
                } catch (IOException e) {
                    // A client that drops abruptly ends only its own connection.
                    KAITOLogger.e(TAG, "read exception = " + e.toString());
                }
                KAITOLogger.e(TAG, "Socket Loop End");
                // Closing frees this connection before the next accept; an IOException here leaves
                // both loops through the outer catch.
                mLocalSocket.close();
            }
        } catch (IOException e) {
            KAITOLogger.e(TAG, "accept exception = " + e.toString());
        }
    }
}
